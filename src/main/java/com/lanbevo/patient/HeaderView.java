/*
 * Looks up the header widgets by fixed ids in the given activity and changes them through
 * chainable setters. Only the small left button gets a click handler. It finishes the activity
 * and, after showHomeButton or setTargetClass, opens targetClass. The default targetClass is the
 * activity class held in AppContext when the header was built.
 */
package com.lanbevo.patient;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrelor.rubik.patient.R;
import com.pelvofen.utils.ViewUtils;

/**
 * 包括各种类型的标题, 标题左右两侧按钮, 加载进度条
 */
public final class HeaderView {

	final Activity activity;
	ProgressBar progressBar;
	Button leftButton;
	Button rightButton;
	ImageButton rightSmallButton;
	ImageButton rightLargeButton;
	TextView titleView;
	ImageButton leftSmallButton;
	ImageButton leftLargeButton;

	public HeaderView(Activity activity) {
		this.activity = activity;
		progressBar = (ProgressBar) activity.findViewById(R.id.pbar_header);
		leftButton = (Button) activity.findViewById(R.id.btn_header_left);
		rightButton = (Button) activity.findViewById(R.id.btn_header_right);
		rightSmallButton = (ImageButton) activity.findViewById(R.id.ibtn_right_small);
		rightLargeButton = (ImageButton) activity.findViewById(R.id.ibtn_right_large);
		titleView = (TextView) activity.findViewById(R.id.tv_header_title);
		leftSmallButton = (ImageButton) activity.findViewById(R.id.ibtn_left_small);
		leftLargeButton = (ImageButton) activity.findViewById(R.id.ibtn_left_large);
		// No other header button gets a listener here; callers attach their own.
		leftSmallButton.setOnClickListener(new HeaderBackClickListener(this));
	}

	boolean navigateOnBack;
	/**
	 * Field initializers run before the constructor body, so this reads whatever setActivityClass
	 * last stored, which may be null.
	 */
	Class targetClass = AppContext.getInstance().getActivityClass();

	public final HeaderView hideLeftSmallButton() {
		// Invisible rather than gone, so the button keeps its space and the title's position does
		// not shift.
		ViewUtils.setInvisible(leftSmallButton, true);
		return this;
	}

	public final HeaderView setRightSmallVisible(boolean visible) {
		ViewUtils.setInvisible(rightSmallButton, !visible);
		return this;
	}

	public final HeaderView setRightSmallIcon(int resId) {
		rightSmallButton.setImageResource(resId);
		// Unlike setRightSmallImage, this also makes the button visible again if it was gone.
		ViewUtils.setGone(rightSmallButton, false);
		return this;
	}

	public final HeaderView setRightSmallImage(int resId) {
		rightSmallButton.setImageResource(resId);
		return this;
	}

	/**
	 * 显示首页按钮, 并且指定其在点击后的返回动作
	 */
	public final HeaderView showHomeButton() {
		// Uses the default targetClass read from AppContext; call setTargetClass to go elsewhere.
		navigateOnBack = true;
		leftSmallButton.setImageResource(R.drawable.btn_home_selector);
		return this;
	}

	public final HeaderView setProgressVisible(boolean visible) {
		ViewUtils.setGone(progressBar, !visible);
		return this;
	}
	
	public final HeaderView setTitle(int resId) {
		titleView.setText(resId);
		return this;
	}

	public final HeaderView setTitle(CharSequence title) {
		titleView.setText(title);
		return this;
	}

	public final HeaderView setTargetClass(Class targetClass) {
		this.targetClass = targetClass;
		navigateOnBack = true;
		return this;
	}

	public final void enableTitleMarquee() {
		titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titleView.setSingleLine(true);
		// The marquee repeats 100 times. A TextView marquee scrolls only while the view is focused
		// or selected, hence the focus calls below.
		titleView.setMarqueeRepeatLimit(100);
		titleView.setFocusableInTouchMode(true);
		titleView.setFocusable(true);
		titleView.requestFocus();
	}

}
