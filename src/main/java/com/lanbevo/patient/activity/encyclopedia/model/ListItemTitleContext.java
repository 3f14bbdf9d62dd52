/*
 * Pairs a title with a context string, filled either from a JSONObject through JsonInject or
 * directly from two strings.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemTitleContext {
	
	public ListItemTitleContext(JSONObject jobj) {
		JsonInject.inject(this, jobj);
	}
	public ListItemTitleContext(String title,String context){
		this.title = title;
		this.context = context;
	}
	
	public String title;
	public String context;
}
