/*
 * Holds one class entry (name, path and numeric id) and fills itself from a JSONObject through
 * JsonInject when it is constructed.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemClassName {
	public String className;
	public String classPath;
	public long classId;
	
	public ListItemClassName (JSONObject jobj){
		JsonInject.inject(this, jobj);
	}
}
