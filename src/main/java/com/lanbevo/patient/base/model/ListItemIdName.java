/*
 * Plain id-and-name holder, built either empty or from a JSON object through JsonInject, plus a
 * comparator that orders items by id.
 */
package com.lanbevo.patient.base.model;

import com.pelvofen.json.JsonInject;

import org.json.JSONObject;

import java.util.Comparator;

public class ListItemIdName {

    public long id;
    public String name;

    public ListItemIdName(JSONObject json) {
        JsonInject.inject(this, json);
    }

    public ListItemIdName() {
    }

    public static class ById implements Comparator {
        @Override
        public int compare(Object o, Object o1) {
            ListItemIdName listItemIdName = (ListItemIdName) o;
            ListItemIdName listItemIdName1 = (ListItemIdName) o1;
            // Sorts ascending by id: ids 3 and 7 give 3 - 7 = -4, so 3 sorts first.
            return (int) (listItemIdName.id - listItemIdName1.id);
        }

    }
}
