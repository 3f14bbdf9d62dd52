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
        api = WXAPIFactory.createWXAPI(context, wxPayModel.appId);

        if(!api.a()) {
            Toaster.showText(context, "请先安装微信客户端");
        } else {
            AppContext.wxAppId = wxPayModel.appId;
            api.registerApp(wxPayModel.appId);
            PayReq request = new PayReq();
            request.c = wxPayModel.appId;
            request.d = wxPayModel.partnerId;
            request.e = wxPayModel.prepayId;
            request.f = wxPayModel.nonceStr;
            request.g = wxPayModel.timeStamp;
            request.h = wxPayModel.packageValue;
            request.i = wxPayModel.sign;
            request.j = "app data";

            api.sendReq(request);
        }

    }

}
