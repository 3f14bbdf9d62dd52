/*
 * Copies values from a JSONObject into a ListItemHospitalPeriheryModel one key at a time,
 * converting each through Utils to the field's type. When the finder returns null for a key, that
 * field is left untouched, so missing keys keep the Java defaults of 0 or null.
 */
package com.lanbevo.patient.activity.hospital.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemHospitalPeriheryModel$$JsonBuilder {
   public static void inject(JsonInject.Finder finder, ListItemHospitalPeriheryModel model, JSONObject object) {
      Object value = finder.find(object, "phone");
      if(value != null) {
         model.phone = Utils.toStringValue(value);
      }

      value = finder.find(object, "longitude");
      if(value != null) {
         model.longitude = Utils.toDouble(value);
      }

      value = finder.find(object, "distance");
      if(value != null) {
         // Converted to an integer to match the int field the adapter formats.
         model.distance = Utils.toInteger(value);
      }

      value = finder.find(object, "address");
      if(value != null) {
         model.address = Utils.toStringValue(value);
      }

      value = finder.find(object, "name");
      if(value != null) {
         model.name = Utils.toStringValue(value);
      }

      // The JSON key is "id", so renaming the hospitalId field does not change which key is read.
      value = finder.find(object, "id");
      if(value != null) {
         model.hospitalId = Utils.toLong(value);
      }

      value = finder.find(object, "latitude");
      if(value != null) {
         model.latitude = Utils.toDouble(value);
      }

   }
}
