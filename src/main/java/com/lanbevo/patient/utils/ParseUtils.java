package com.lanbevo.patient.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds model objects from JSON through each model's public (JSONObject) constructor.
 */
public class ParseUtils {

    /**
     * Appends one item per array element to out (a new list when out is null) and returns the
     * list; a null array adds nothing.
     */
    public static ArrayList parseList(List out, JSONArray array, Class type) {
        // A non-null out must be an ArrayList, or the cast throws ClassCastException.
        ArrayList list = out == null ? new ArrayList() : (ArrayList) out;
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                // An element that is not an object becomes null in the list, since optJSONObject
                // returns null and parseObject passes it through.
                list.add(parseObject(array.optJSONObject(i), type));
            }
        }
        return list;
    }

    public static ArrayList parseList(JSONArray array, Class type) {
        return parseList(null, array, type);
    }

    /**
     * Returns null for a null object.
     */
    public static Object parseObject(JSONObject object, Class type) {
        if (object == null) {
            return null;
        }
        try {
            // type needs a public constructor taking one JSONObject. Any failure, including one
            // thrown inside that constructor, is rethrown unchecked.
            return type.getConstructor(JSONObject.class).newInstance(object);
        } catch (Exception e) {
            throw new RuntimeException("parse " + type.getName(), e);
        }
    }
}
