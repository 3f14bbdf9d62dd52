/*
 * Holds one vaccine entry, with the dates kept as text and the id as a long. All of them are
 * filled from a JSONObject through JsonInject in the constructor.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemVaccine{
	public String name;
	public String lastLogin;
	public String date;
	public String extraDate;
	public long vaccineId;
	
	public ListItemVaccine(JSONObject jobj){
		JsonInject.inject(this, jobj);
	}
}
