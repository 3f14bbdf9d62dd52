/*
 * Copies nine values from a disease JSON object into DiseaseDetailModel. The keys introduction,
 * class_name, reason_description, symptom_description, checking, diagnosis, prevention, concurrent
 * and treatment go to detail1 through detail9 in that order. Each found value is turned into a
 * string by Utils.toStringValue.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class DiseaseDetailModel$$JsonBuilder {
  public static void inject(Finder finder, DiseaseDetailModel target, JSONObject source) {
    Object value = null;
    value = finder.find(source, "introduction");
    // When the finder returns null for a key, that field stays as it was, which is null on a
    // freshly built model, so a missing section stays unset.
    if (value != null) {
      target.detail1 = Utils.toStringValue(value);
    }
    value = finder.find(source, "class_name");
    if (value != null) {
      target.detail2 = Utils.toStringValue(value);
    }
    value = finder.find(source, "reason_description");
    if (value != null) {
      target.detail3 = Utils.toStringValue(value);
    }
    value = finder.find(source, "symptom_description");
    if (value != null) {
      target.detail4 = Utils.toStringValue(value);
    }
    value = finder.find(source, "checking");
    if (value != null) {
      target.detail5 = Utils.toStringValue(value);
    }
    value = finder.find(source, "diagnosis");
    if (value != null) {
      target.detail6 = Utils.toStringValue(value);
    }
    value = finder.find(source, "prevention");
    if (value != null) {
      target.detail7 = Utils.toStringValue(value);
    }
    value = finder.find(source, "concurrent");
    if (value != null) {
      target.detail8 = Utils.toStringValue(value);
    }
    value = finder.find(source, "treatment");
    if (value != null) {
      target.detail9 = Utils.toStringValue(value);
    }
  }
}
