package com.lanbevo.patient.net;

import org.json.JSONObject;

/**
 * Turns the raw JSON response into the object passed to deliverResult.
 */
public interface RequestBuilder$RequestParse {
    Object parse(JSONObject response);
}
