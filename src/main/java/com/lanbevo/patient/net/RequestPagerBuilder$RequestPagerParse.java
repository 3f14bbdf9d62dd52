package com.lanbevo.patient.net;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Turns a paged JSON response into the list given to deliverResult.
 */
public interface RequestPagerBuilder$RequestPagerParse {
    ArrayList parseList(JSONObject response);
}
