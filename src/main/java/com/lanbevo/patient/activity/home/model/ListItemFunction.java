/*
 * Holds one home grid function entry, filled either from JSON through JsonInject or from four
 * values given in code. getViewType then tells a multi-type list which of two layouts the entry
 * uses.
 */
package com.lanbevo.patient.activity.home.model;

import com.lanbevo.patient.ui.MultiTypeViewTypeListener;
import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

public class ListItemFunction implements MultiTypeViewTypeListener {
    public String type;
    public String name;
    public String desc;
    public int intPic;
    public String color;
    public String url;
    public String needVersion;
    public String pic;

    public ListItemFunction(JSONObject jsonObject) {
        JsonInject.inject(this, jsonObject);
    }

    /**
     * desc, color, needVersion and pic stay null here, so getViewType returns 1 for entries built
     * this way.
     */
    public ListItemFunction(int intPic, String name, String type, String url) {
        this.intPic = intPic;
        this.name = name;
        this.type = type;
        this.url = url;
    }

    @Override
    public final int getViewType() {
        // The five listed url codes give 1 whatever pic holds. Otherwise a null or whitespace-only
        // pic gives 1, and only a non-blank pic gives 0; for example, url "002" with pic " "
        // returns 1.
        if ("001".equals(url) || "006".equals(url) || "007".equals(url) || "008".equals(url) || "009".equals(url)) {
            return 1;
        } else if (pic == null || pic.trim().length() == 0) {
            return 1;
        } else {
            return 0;
        }
    }
}
