package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * First-aid page from Z005004 (object "firstaid"); content is HTML.
 */
public class FirstAidDetailModel {
	public long id;
	public String name;
	public String content;

	public FirstAidDetailModel(JSONObject jobj) {
		// Fields JsonInject leaves unset keep 0 and null.
		JsonInject.inject(this, jobj);
	}
}
