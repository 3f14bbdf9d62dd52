/*
 * Same load-view swap as BaseLoadViewActivity, built on BaseFragmentActivity. showLoading finds
 * and caches the two views by the subclass's ids and shows the load view, and onLoadingResult
 * hides it, revealing the content only when the message's what is 200.
 */
package com.lanbevo.patient.base;

import android.os.Message;
import android.view.View;

import com.lanbevo.patient.ui.OnLoadingDialogListener;
import com.pelvofen.utils.ViewUtils;

public abstract class BaseLoadViewFragmentActivity extends
	BaseFragmentActivity implements OnLoadingDialogListener {

    protected View loadView, contentView;

    protected abstract int getLoadViewId();

    protected abstract int getContentViewId();

    @Override
    public final void showLoading() {
	// A lookup that finds nothing leaves the field null, so it is retried on the next call after
	// the exception is thrown.
	if (loadView == null) {
	    loadView = findViewById(getLoadViewId());
	}
	if (contentView == null) {
	    contentView = findViewById(getContentViewId());
	}
	if (loadView != null && contentView != null) {
	    ViewUtils.setGone(loadView, false);
	    ViewUtils.setGone(contentView, true);
	} else {
	    throw new RuntimeException(
		    "loadView or contentView is null, you need suport contentResId or loadResId");
	}
    }

    @Override
    public final void onLoadingResult(Message msg) {
	ViewUtils.setGone(loadView, true);
	if (msg.what == 200) {
	    ViewUtils.setGone(contentView, false);
	}
    }
}
