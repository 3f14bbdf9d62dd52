/*
 * A FrameLayout whose open state is simply its visibility: open means VISIBLE and closed means
 * GONE. Setting the visibility directly also changes what isOpened reports.
 */
package com.lanbevo.patient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 覆盖在地图上的层，打开时显示，关闭时隐藏（初始关闭）
 */
public class SlidingLayer extends FrameLayout {

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public boolean isOpened() {
        return getVisibility() == View.VISIBLE;
    }

    public void openLayer() {
        setVisibility(View.VISIBLE);
    }

    public void closeLayer() {
        setVisibility(View.GONE);
    }
}
