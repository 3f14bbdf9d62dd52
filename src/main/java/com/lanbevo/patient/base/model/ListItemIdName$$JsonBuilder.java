/*
 * Copies the id and name keys of a JSON object onto a ListItemIdName, converting each value
 * through Utils; a key the finder does not return leaves that field at its current value.
 */
package com.lanbevo.patient.base.model;

import com.pelvofen.json.JsonInject;
import com.pelvofen.json.internal.Utils;

import org.json.JSONObject;

public class ListItemIdName$$JsonBuilder{
    
    public static void inject(final JsonInject.Finder finder, final  ListItemIdName target, final JSONObject root) {
        Object object=null;
        
        object=finder.find(root,"id");
        if(object!=null){

            target.id= Utils.toLong(object);
        }
        object=finder.find(root,"name");
        if(object!=null){

            target.name= Utils.toStringValue(object);
        }
    }
}
