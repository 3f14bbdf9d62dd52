/*
 * Handles a search tap. Empty input shows a toast, using the custom message if one is set and the
 * default otherwise. Otherwise the listener, if any, is called with the trimmed text.
 */
package com.lanbevo.patient;

import android.text.TextUtils;
import android.view.View;

import com.lanbevo.patient.utils.Toaster;
import com.lanrelor.rubik.patient.R;

class SearchClickListener implements View.OnClickListener {

	final CustomSearchView searchView;

	SearchClickListener(CustomSearchView searchview) {
		this.searchView = searchview;
	}

	@Override
	public void onClick(View v) {
		// Trimmed, so input made only of spaces counts as empty, and " flu " is searched as "flu".
		String text = searchView.searchEdit.getText().toString().trim();
		if (TextUtils.isEmpty(text)) {
			// 0 means no custom message was set through setEmptyToastResId.
			if (searchView.emptyToastResId != 0) {
				Toaster.showTextRes(AppContext.getInstance(), searchView.emptyToastResId);
			} else {
				Toaster.showTextRes(AppContext.getInstance(), R.string.search_empty_toast);
			}
		} else if (searchView.searchListener != null) {
			searchView.searchListener.onClear();
			searchView.searchListener.onSearch(text);
		}
	}
}
