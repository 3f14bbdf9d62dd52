/*
 * Copies values from a JSONObject into the public fields of a ListItemFunction, one key at a time
 * through the supplied Finder. A key whose lookup returns null leaves its field as it was, so
 * defaults or earlier values survive. Found values are converted by Utils, to an int for intPic
 * and to a String for every other field.
 */
package com.lanbevo.patient.activity.home.model;

import com.pelvofen.json.JsonInject.Finder;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemFunction$$JsonBuilder {
  public static void inject(Finder finder, ListItemFunction target, JSONObject source) {
    Object value = null;
    value = finder.find(source, "desc");
    if(value != null) {
      target.desc = Utils.toStringValue(value);
    }
    // Snake-case keys such as "int_pic" and "need_version" map to the camel-case fields intPic and
    // needVersion.
    value = finder.find(source, "int_pic");
    if(value != null) {
      target.intPic = Utils.toInteger(value);
    }
    value = finder.find(source, "need_version");
    if(value != null) {
      target.needVersion = Utils.toStringValue(value);
    }
    value = finder.find(source, "url");
    if(value != null) {
      target.url = Utils.toStringValue(value);
    }
    value = finder.find(source, "name");
    if(value != null) {
      target.name = Utils.toStringValue(value);
    }
    value = finder.find(source, "color");
    if(value != null) {
      target.color = Utils.toStringValue(value);
    }
    value = finder.find(source, "pic");
    if(value != null) {
      target.pic = Utils.toStringValue(value);
    }
    value = finder.find(source, "type");
    if(value != null) {
      target.type = Utils.toStringValue(value);
    }
  }
}
