/*
 * A list entry with a long id and a name, built from JSON and keyed by its name for
 * FactoryAdapter.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemBody implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String name;

    public ListItemBody(JSONObject mJsonObject) {
        JsonInject.inject(this, mJsonObject);
    }

    /**
     * The key is the name, so two entries with equal names share a key, and a null name gives a
     * null key.
     */
    @Override
    public final String getKey() {
        return name;
    }
}
