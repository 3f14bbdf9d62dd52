/*
 * Fills a ListItemHomePicture from a JSONObject by looking up "res_id", "imgurl", "title" and "id"
 * through the Finder. Any key the Finder returns null for leaves its field untouched. res_id
 * becomes an int and the rest become Strings.
 */
package com.lanbevo.patient.activity.home.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHomePicture$$JsonBuilder {
  public static void inject(Finder finder, ListItemHomePicture target, JSONObject source) {
    Object value = null;
    value = finder.find(source, "res_id");
    if(value != null) {
      target.resId = Utils.toInteger(value);
    }
    // The JSON key is all lowercase, while the field is imgUrl.
    value = finder.find(source, "imgurl");
    if(value != null) {
      target.imgUrl = Utils.toStringValue(value);
    }
    value = finder.find(source, "title");
    if(value != null) {
      target.title = Utils.toStringValue(value);
    }
    value = finder.find(source, "id");
    if(value != null) {
      target.id = Utils.toStringValue(value);
    }
  }
}
