/*
 * Holds one drug entry. The constructor fills the ids and the name from a JSONObject through
 * JsonInject, and flag is left for the caller to set.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemDrug {
	public long drugId;
	public String name;
	public long relationId;
	public int flag;
	
	public ListItemDrug( JSONObject jobj){
		JsonInject.inject(this, jobj);
	}
}
