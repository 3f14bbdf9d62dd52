/*
 * Shows loading inside the layout instead of in a dialog. Subclasses name a load view and a
 * content view by id; showLoading swaps them so the load view is visible, and onLoadingResult
 * hides the load view again and shows the content only on success.
 */
package com.lanbevo.patient.base;

import android.os.Message;
import android.view.View;

import com.lanbevo.patient.ui.OnLoadingDialogListener;
import com.pelvofen.utils.ViewUtils;

public abstract class BaseLoadViewActivity extends BaseActivity implements
        OnLoadingDialogListener {

    protected View loadView, contentView;

    protected abstract int getLoadViewId();

    protected abstract int getContentViewId();

    @Override
    public final void showLoading() {
        // The views are looked up once and cached, so the layout holding both ids must be set
        // before the first call; if either id is not found, a RuntimeException is thrown.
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
            throw new RuntimeException("loadView or contentView is null, you need suport contentResId or loadResId");
        }
    }

    @Override
    public final void onLoadingResult(Message msg) {
        ViewUtils.setGone(loadView, true);
        // Only a what of 200 reveals the content; for any other code, both views stay gone.
        if (msg.what == 200) {
            ViewUtils.setGone(contentView, false);
        }
    }
}
