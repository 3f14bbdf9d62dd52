/*
 * A disease list entry with id, key, name, isHurry and classPath, filled from the JSON passed to
 * the constructor and keyed for FactoryAdapter.
 */
package com.lanbevo.patient.activity.symptom.model;

import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemDiseaseModel implements FactoryAdapter.AdapterSingleKeyListener {

    public long id;
    public String key;
    public String name;
    public String isHurry;
    public String classPath;

    public ListItemDiseaseModel(JSONObject mJsonObject) {
        JsonInject.inject(this, mJsonObject);
    }

    /**
     * getKey returns name, so the key field plays no part in the adapter key.
     */
    @Override
    public final String getKey() {
        return name;
    }
}
