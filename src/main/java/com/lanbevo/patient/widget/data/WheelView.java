/*
 * Draws the current item centred in black, with its neighbours above and below in grey, and adds
 * the label to the centre item only. A drag turns vertical movement into whole-row steps passed to
 * setCurrentItem. setCurrentItem wraps or rejects out-of-range indices depending on the cyclic
 * flag, repaints, and notifies the listener only when the index actually changes. setAdapter
 * leaves currentItem as it was.
 */
package com.lanbevo.patient.widget.data;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A number wheel: shows the current item between its neighbours, with a label; dragging up or down
 * moves it one item per row height.
 */
public class WheelView extends View {

    private NumericWheelAdapter adapter;
    private String label;
    private int currentItem;
    private boolean cyclic = true;
    private OnWheelChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(18 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public NumericWheelAdapter getAdapter() {
        return adapter;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    /**
     * Stops the wheel wrapping from its last item to its first.
     */
    public void disableCyclic() {
        cyclic = false;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            // The double modulo brings negative indices into range: with 12 items, -1 gives (-1 %
            // 12 + 12) % 12 = 11, and 12 gives 0.
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            // On a non-cyclic wheel, a step past either end is ignored rather than clamped, so the
            // wheel stays where it was.
            return;
        }
        if (index != currentItem) {
            currentItem = index;
            invalidate();
            if (listener != null) {
                listener.onChanged(index);
            }
        }
    }

    private float rowHeight() {
        // Each row is twice the text size high; the default height fits three rows, matching the
        // three items drawn.
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * 3), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) {
            return;
        }
        float x = getWidth() / 2f;
        float center = getHeight() / 2f;
        for (int offset = -1; offset <= 1; offset++) {
            int index = currentItem + offset;
            // Neighbours are not wrapped when drawn, so even a cyclic wheel shows an empty slot
            // above the first item and below the last.
            if (index < 0 || index >= adapter.getItemsCount()) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            String text = adapter.getItem(index) + (offset == 0 && label != null ? label : "");
            canvas.drawText(text, x, center + offset * rowHeight() + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: with 36-pixel rows, an 80-pixel drag upward gives 2 rows and moves the
                // item forward by 2. lastY advances by 72, which carries the 8-pixel remainder
                // into the next move event. A downward drag gives negative rows, truncated toward
                // zero.
                int rows = (int) ((lastY - event.getY()) / rowHeight());
                if (rows != 0) {
                    lastY -= rows * rowHeight();
                    setCurrentItem(currentItem + rows);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
