/*
 * Copies eight values from a vaccine JSON object into VaccineDetailModel. The keys introduction,
 * target, schedule, method, reaction, contraindication, precautions and remark go to detail1
 * through detail8 in that order, each converted by Utils.toStringValue.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class VaccineDetailModel$$JsonBuilder {
  public static void inject(Finder finder, VaccineDetailModel target, JSONObject source) {
    Object value = null;
    value = finder.find(source, "introduction");
    // When a key is not found, its field is left untouched, so it stays null on a new model.
    if (value != null) {
      target.detail1 = Utils.toStringValue(value);
    }
    // The JSON key "target" has nothing to do with the target parameter, which is the model being
    // filled.
    value = finder.find(source, "target");
    if (value != null) {
      target.detail2 = Utils.toStringValue(value);
    }
    value = finder.find(source, "schedule");
    if (value != null) {
      target.detail3 = Utils.toStringValue(value);
    }
    value = finder.find(source, "method");
    if (value != null) {
      target.detail4 = Utils.toStringValue(value);
    }
    value = finder.find(source, "reaction");
    if (value != null) {
      target.detail5 = Utils.toStringValue(value);
    }
    value = finder.find(source, "contraindication");
    if (value != null) {
      target.detail6 = Utils.toStringValue(value);
    }
    value = finder.find(source, "precautions");
    if (value != null) {
      target.detail7 = Utils.toStringValue(value);
    }
    value = finder.find(source, "remark");
    if (value != null) {
      target.detail8 = Utils.toStringValue(value);
    }
  }
}
