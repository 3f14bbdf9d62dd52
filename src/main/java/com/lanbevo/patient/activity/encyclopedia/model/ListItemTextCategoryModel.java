/*
 * Wraps a single string that also serves as the adapter key returned by getKey.
 */
package com.lanbevo.patient.activity.encyclopedia.model;

import com.lanbevo.patient.base.adapter.FactoryAdapter.AdapterSingleKeyListener;

public class ListItemTextCategoryModel implements AdapterSingleKeyListener{
	
	public ListItemTextCategoryModel(){
		
	}
	
	public ListItemTextCategoryModel(String text){
		this.text = text;
	}
	public String text;

	/**
	 * Returns null when the no-argument constructor was used and text was never set.
	 */
	@Override
	public String getKey() {
		return text;
	}
}
