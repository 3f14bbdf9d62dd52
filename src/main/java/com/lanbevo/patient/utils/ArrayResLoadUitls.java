/*
 * Turns resource arrays into list row models: one text row per string, or icon rows built from
 * three arrays read side by side by index.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

import com.lanbevo.patient.activity.encyclopedia.model.ListItemIcoCategoryModel;
import com.lanbevo.patient.activity.encyclopedia.model.ListItemTextCategoryModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter.AdapterSingleKeyListener;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds list rows from array resources.
 */
public class ArrayResLoadUitls {

    /**
     * One text row per item of the string array.
     */
    public static Collection<? extends AdapterSingleKeyListener> load(Context context, int arrayRes) {
        // An empty string array gives an empty list, and rows keep the resource order.
        ArrayList<ListItemTextCategoryModel> items = new ArrayList<ListItemTextCategoryModel>();
        for (String text : context.getResources().getStringArray(arrayRes)) {
            items.add(new ListItemTextCategoryModel(text));
        }
        return items;
    }

    /**
     * One icon row per index of the three parallel arrays (type, text, image).
     */
    public static ArrayList<ListItemIcoCategoryModel> loadCategoryList(Context context, int typeArr, int textArr, int imageArr) {
        Resources res = context.getResources();
        int[] types = res.getIntArray(typeArr);
        String[] texts = res.getStringArray(textArr);
        TypedArray images = res.obtainTypedArray(imageArr);
        ArrayList<ListItemIcoCategoryModel> items = new ArrayList<ListItemIcoCategoryModel>();
        // The loop runs over texts, so typeArr must have at least as many entries or types[i]
        // throws ArrayIndexOutOfBoundsException; for example, 5 texts and 4 types fail at i = 4.
        for (int i = 0; i < texts.length; i++) {
            ListItemIcoCategoryModel item = new ListItemIcoCategoryModel();
            item.iconType = types[i];
            item.label = texts[i];
            item.icon = images.getDrawable(i);
            items.add(item);
        }
        // The typed array is handed back once all the drawables have been taken, and those
        // drawables stay usable after recycle.
        images.recycle();
        return items;
    }
}
