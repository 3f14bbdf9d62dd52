package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * Disease detail from Z001006 (object "disease"): the nine sections in screen order.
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

	public DiseaseDetailModel(JSONObject jobj) {
		// Keys are mapped in DiseaseDetailModel$$JsonBuilder; a section whose key is absent stays
		// null.
		JsonInject.inject(this, jobj);
	}
}
