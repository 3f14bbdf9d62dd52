package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * Vaccine detail from Z001009 (object "bacterin"): the eight sections in screen order.
 */
public class VaccineDetailModel {
	public String detail1;
	public String detail2;
	public String detail3;
	public String detail4;
	public String detail5;
	public String detail6;
	public String detail7;
	public String detail8;

	public VaccineDetailModel(JSONObject jobj) {
		// Keys are mapped in VaccineDetailModel$$JsonBuilder; a section whose key is absent stays
		// null.
		JsonInject.inject(this, jobj);
	}
}
