/*
 * Fills a ListItemTitleContext's title and context strings from the JSON keys of the same names.
 * Each found value is converted with Utils.toStringValue, and a key whose lookup returns null is
 * skipped.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemTitleContext$$JsonBuilder {
  public static void inject(Finder finder, ListItemTitleContext target, JSONObject source) {
    Object value = null;
    value = finder.find(source, "title");
    if (value != null) {
      target.title = Utils.toStringValue(value);
    }
    value = finder.find(source, "context");
    if (value != null) {
      target.context = Utils.toStringValue(value);
    }
  }
}
