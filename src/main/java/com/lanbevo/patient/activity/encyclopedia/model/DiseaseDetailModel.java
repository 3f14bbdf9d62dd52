package com.lanbevo.patient.activity.encyclopedia.model;

import org.json.JSONObject;

/**
 * 疾病详情（Z001006 的 disease 对象）：九段内容。
 */
public class DiseaseDetailModel {

    public String detail1;
    public String detail2;
    public String detail3;
    public String detail4;
    public String detail5;
    public String detail6;
    public String detail7;
    public String detail8;
    public String detail9;

    public DiseaseDetailModel(JSONObject json) {
        detail1 = json.optString("detail1");
        detail2 = json.optString("detail2");
        detail3 = json.optString("detail3");
        detail4 = json.optString("detail4");
        detail5 = json.optString("detail5");
        detail6 = json.optString("detail6");
        detail7 = json.optString("detail7");
        detail8 = json.optString("detail8");
        detail9 = json.optString("detail9");
    }
}
