/*
 * Measures with the width spec in both directions and then sets the measured width as the height
 * too. The view therefore always comes out square, whatever the parent asked for its height.
 */
package com.lanbevo.patient.widget;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * A cached network image view as high as it is wide.
 */
public class SquareNetworkedCacheableImageView extends NetworkedCacheableImageView {

    public SquareNetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
