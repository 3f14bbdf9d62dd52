/*
 * Stand-in for the WeChat SDK's WXAPIFactory (com.tencent.mm.sdk.openapi). No WeChat app is on
 * this machine: the API answers "not installed" and sends nothing, unless a test sets installed,
 * in which case the requests it is given are kept in sent (nothing is paid).
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    public static boolean installed;
    public static final List<PayReq> sent = new ArrayList<PayReq>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            private String registered;

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean registerApp(String id) {
                registered = id;
                return installed;
            }

            @Override
            public boolean sendReq(PayReq req) {
                if (!installed || registered == null || !registered.equals(req.appId)) {
                    return false;
                }
                sent.add(req);
                return true;
            }
        };
    }
}
