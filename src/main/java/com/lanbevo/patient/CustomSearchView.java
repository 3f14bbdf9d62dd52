/*
 * Wires the search box in an activity's layout: the text field, the search button and the clear
 * icon. As text changes, the clear icon is shown or hidden, the button is enabled or disabled, and
 * the text goes to an optional Filter for live results. Taps are handled by the two listener
 * classes, which read the package-private fields directly. The setters return this so calls can be
 * chained.
 */
package com.lanbevo.patient;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;

import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

public class CustomSearchView implements TextWatcher {

	/**
	 * Package-private so SearchClickListener can read the listener, the text field and the toast
	 * resource.
	 */
	OnSearchListener searchListener;

	EditText searchEdit;
	Button searchButton;
	ImageView quitButton;

	int emptyToastResId;

	public CustomSearchView(Activity activity) {
		// The layout must contain all three ids; if one is missing, the lookup gives null and the
		// setOnClickListener calls below throw.
		searchEdit = (EditText) activity.findViewById(R.id.edtv_search);
		searchButton = (Button) activity.findViewById(R.id.btn_search);
		quitButton = (ImageView) activity.findViewById(R.id.ibtn_search_quit);

		quitButton.setOnClickListener(new SearchClearClickListener(this));
		searchButton.setOnClickListener(new SearchClickListener(this));
		searchEdit.addTextChangedListener(this);
		// Starts disabled to match the empty box; afterTextChanged enables it once text is
		// present.
		searchButton.setEnabled(false);
	}

	private Filter filter;

	public final CustomSearchView setFilter(Filter filter) {
		this.filter = filter;
		// The filter follows the typing, so the search button is hidden.
		return setButtonVisible(false);
	}

	public final CustomSearchView setHint(int resId) {
		searchEdit.setHint(resId);
		return this;
	}

	public final CustomSearchView setSearchListener(OnSearchListener listener) {
		searchListener = listener;
		return this;
	}

	public final CustomSearchView setEmptyToastResId(int resId) {
		emptyToastResId = resId;
		return this;
	}

	public final CustomSearchView setButtonVisible(boolean visible) {
		ViewUtils.setGone(searchButton, !visible);
		return this;
	}

	public final CustomSearchView clear() {
		searchEdit.setText(null);
		return this;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s == null || TextUtils.isEmpty(s.toString())) {
			ViewUtils.setGone(quitButton, true);
			searchButton.setEnabled(false);

		} else {
			ViewUtils.setGone(quitButton, false);
			searchButton.setEnabled(true);
		}

		// The filter gets every change, including the empty string after clear(), so it can reset
		// its results.
		if (filter != null) {
			filter.filter(s.toString());
		}

	}

	public final CustomSearchView setText(String content) {
		searchEdit.setText(content);
		// Puts the cursor at the end, for example at 3 for "abc"; null clears the field and uses
		// 0.
		searchEdit.setSelection(content == null ? 0 : content.length());
		return this;
	}

	/**
	 * On each non-empty search, onClear is called before onSearch, and its boolean result is
	 * ignored.
	 */
	public interface OnSearchListener {
		boolean onClear();
		void onSearch(String key);
	}
}
