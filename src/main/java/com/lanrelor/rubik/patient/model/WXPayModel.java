/*
 * Holds the WeChat Pay fields read from a JSONObject of page params, one string field per key.
 */
package com.lanrelor.rubik.patient.model;

import org.json.JSONObject;

/**
 * 微信支付参数，取自页面传来的 params（键名同微信支付接口）。
 */
public class WXPayModel {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;

    /**
     * optString gives "" for a missing key, so no field is ever null; the key "package" goes into
     * packageValue because package is a Java keyword.
     */
    public WXPayModel(JSONObject params) {
        appId = params.optString("appid");
        partnerId = params.optString("partnerid");
        prepayId = params.optString("prepayid");
        nonceStr = params.optString("noncestr");
        timeStamp = params.optString("timestamp");
        packageValue = params.optString("package");
        sign = params.optString("sign");
    }
}
