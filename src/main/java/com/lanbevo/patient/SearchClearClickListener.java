/*
 * Clears the search box when the clear icon is tapped; afterTextChanged then hides the icon,
 * disables the button and runs any filter with empty text.
 */
package com.lanbevo.patient;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {

	final CustomSearchView searchView;

	SearchClearClickListener(CustomSearchView searchview) {
		this.searchView = searchview;
	}

	@Override
	public void onClick(View v) {
		searchView.clear();
	}
}
