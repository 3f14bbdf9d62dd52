/*
 * Copies eight values from a drug JSON object into DrugDetailModel. The keys common_name,
 * component, indication, dosage, adverse_reactions, contraindications, precautions and
 * forensic_classification go to detail1 through detail8 in that order, each converted by
 * Utils.toStringValue.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class DrugDetailModel$$JsonBuilder {
  public static void inject(Finder finder, DrugDetailModel target, JSONObject source) {
    // One variable serves every lookup and is overwritten before each null check, so no value
    // carries over to the next key.
    Object value = null;
    value = finder.find(source, "common_name");
    // Only a non-null result is written; a missing key keeps the field's previous value.
    if (value != null) {
      target.detail1 = Utils.toStringValue(value);
    }
    value = finder.find(source, "component");
    if (value != null) {
      target.detail2 = Utils.toStringValue(value);
    }
    value = finder.find(source, "indication");
    if (value != null) {
      target.detail3 = Utils.toStringValue(value);
    }
    value = finder.find(source, "dosage");
    if (value != null) {
      target.detail4 = Utils.toStringValue(value);
    }
    value = finder.find(source, "adverse_reactions");
    if (value != null) {
      target.detail5 = Utils.toStringValue(value);
    }
    value = finder.find(source, "contraindications");
    if (value != null) {
      target.detail6 = Utils.toStringValue(value);
    }
    value = finder.find(source, "precautions");
    if (value != null) {
      target.detail7 = Utils.toStringValue(value);
    }
    value = finder.find(source, "forensic_classification");
    if (value != null) {
      target.detail8 = Utils.toStringValue(value);
    }
  }
}
