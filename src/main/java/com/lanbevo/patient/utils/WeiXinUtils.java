/*
 * Builds a payment request from a WXPayModel and sends it through the IWXAPI client created for
 * the model's app id. When the client app is not installed, it shows a toast and sends nothing.
 */
package com.lanbevo.patient.utils;

import android.content.Context;

import com.lanbevo.patient.AppContext;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.lanrelor.rubik.patient.model.WXPayModel;

public class WeiXinUtils {
    private static IWXAPI api;

    public static void pay(Context context, WXPayModel wxPayModel) {
        // A new client is created on every call and replaces the one in the static field.
        api = WXAPIFactory.createWXAPI(context, wxPayModel.appId);

        if(!api.isWXAppInstalled()) {
            Toaster.showText(context, "请先安装微信客户端");
        } else {
            // The app id is saved to AppContext and registered with the client before the request
            // is sent.
            AppContext.wxAppId = wxPayModel.appId;
            api.registerApp(wxPayModel.appId);
            PayReq request = new PayReq();
            request.appId = wxPayModel.appId;
            request.partnerId = wxPayModel.partnerId;
            request.prepayId = wxPayModel.prepayId;
            request.nonceStr = wxPayModel.nonceStr;
            request.timeStamp = wxPayModel.timeStamp;
            request.packageValue = wxPayModel.packageValue;
            request.sign = wxPayModel.sign;
            request.extData = "app data";

            api.sendReq(request);
        }

    }

}
