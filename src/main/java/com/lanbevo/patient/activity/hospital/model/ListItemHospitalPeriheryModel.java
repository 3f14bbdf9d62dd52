/*
 * Holds one nearby-hospital list entry; the constructor fills its public fields from the given
 * JSON object through JsonInject.
 */
package com.lanbevo.patient.activity.hospital.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemHospitalPeriheryModel {

	public long hospitalId;

	public String name;

	public String address;

	public String phone;

	public double latitude;

	public double longitude;

	public int distance;

	public ListItemHospitalPeriheryModel(JSONObject object) {
		JsonInject.inject(this, object);
	}

}
