/*
 * Sets the plugin, callback and method String fields of a PGMethodModel from the matching JSON
 * keys. A field whose key yields null stays unchanged. "params" is not read here; the model's
 * constructor handles it.
 */
package com.lanbevo.patient.activity.home.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class PGMethodModel$$JsonBuilder {
  public static void inject(Finder finder, PGMethodModel target, JSONObject source) {
    Object value = null;
    value = finder.find(source, "plugin");
    if(value != null) {
      target.plugin = Utils.toStringValue(value);
    }
    value = finder.find(source, "callback");
    if(value != null) {
      target.callback = Utils.toStringValue(value);
    }
    value = finder.find(source, "method");
    if(value != null) {
      target.method = Utils.toStringValue(value);
    }
  }
}
