/*
 * Plain holder for one category row: an int icon type, a Drawable icon and a text label.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import android.graphics.drawable.Drawable;

public class ListItemIcoCategoryModel {
	
	public int iconType;
	
	public Drawable icon;
	
	public String label;
	
	
}
