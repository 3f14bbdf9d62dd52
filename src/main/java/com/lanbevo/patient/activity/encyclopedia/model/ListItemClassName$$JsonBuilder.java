/*
 * Fills a ListItemClassName from a JSONObject, mapping id, class_name and class_path onto classId,
 * className and classPath.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemClassName$$JsonBuilder {
  public static void inject(Finder finder, ListItemClassName target, JSONObject source) {
    Object value = null;
    // The JSON key is plain id but the field is classId. A null lookup leaves classId at its prior
    // value, which is 0 on a freshly built object.
    value = finder.find(source, "id");
    if (value != null) {
      target.classId = Utils.toLong(value);
    }
    value = finder.find(source, "class_name");
    if (value != null) {
      target.className = Utils.toStringValue(value);
    }
    value = finder.find(source, "class_path");
    if (value != null) {
      target.classPath = Utils.toStringValue(value);
    }
  }
}
