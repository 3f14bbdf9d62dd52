/*
 * Fills a ListItemDrug from a JSONObject. id goes to drugId and relation_id to relationId, both
 * through Utils.toLong, and name goes through Utils.toStringValue.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemDrug$$JsonBuilder {
  /**
   * No key here writes the flag field, so it stays 0 unless set afterwards, as
   * DrugByFacultyNextListTask does.
   */
  public static void inject(Finder finder, ListItemDrug target, JSONObject source) {
    Object value = null;
    value = finder.find(source, "id");
    if (value != null) {
      target.drugId = Utils.toLong(value);
    }
    value = finder.find(source, "name");
    if (value != null) {
      target.name = Utils.toStringValue(value);
    }
    value = finder.find(source, "relation_id");
    if (value != null) {
      target.relationId = Utils.toLong(value);
    }
  }
}
