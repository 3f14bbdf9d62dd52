package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * Drug detail from Z008003 (object "drug"): the eight sections in screen order.
 */
public class DrugDetailModel {
	public String detail1;
	public String detail2;
	public String detail3;
	public String detail4;
	public String detail5;
	public String detail6;
	public String detail7;
	public String detail8;

	public DrugDetailModel(JSONObject jobj) {
		// Keys are mapped in DrugDetailModel$$JsonBuilder; a section whose key is absent stays
		// null.
		JsonInject.inject(this, jobj);
	}
}
