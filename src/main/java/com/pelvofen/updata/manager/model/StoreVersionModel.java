/*
 * Holds the version details of a stored update bundle, filled either with fixed defaults or from a
 * JSON object.
 */
package com.pelvofen.updata.manager.model;

import org.json.JSONObject;

public class StoreVersionModel {

    public String zipUrl;
    public String zipVersion;
    public String zipDesc;
    public String versionNum;

    public StoreVersionModel() {
        zipVersion = "1.0.0";
        versionNum = "1";
    }

    /**
     * optString yields an empty string for any absent key, so JSON without version_num leaves
     * versionNum as "" rather than null.
     */
    public StoreVersionModel(JSONObject json) {
        zipVersion = json.optString("zip_version");
        zipUrl = json.optString("zip_url");
        zipDesc = json.optString("zip_desc");
        versionNum = json.optString("version_num");
    }
}
