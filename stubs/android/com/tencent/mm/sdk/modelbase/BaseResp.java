/*
 * Stand-in for the WeChat SDK's BaseResp (com.tencent.mm.sdk.modelbase): the answer to a request
 * of one command type, with its error code (0 done, -2 cancelled by the user).
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    /**
     * Only errCode here; the WeChat SDK's BaseResp also carries errStr, transaction and openId.
     */
    public int errCode;

    public abstract int getType();
}
