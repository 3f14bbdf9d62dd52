/*
 * Holds one medical check item, whose fields JsonInject.inject fills from the given JSON object
 * when the model is built.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

/**
 * Check detail from Z006005 (object "fullcheck").
 */
public class CheckDetailModel {
	public long id;
	public String name;
	public String itemDescription;
	public String itemReference;
	public String itemValue;

	public CheckDetailModel(JSONObject jobj) {
		JsonInject.inject(this, jobj);
	}
}
