/*
 * Wraps a PopupWindow around an inflated layout that holds a ListView of strings. The calls must
 * come in order: init() inflates the content, and setListViewId then finds the list inside it.
 * setItemLayoutId and setItemTextViewId must come before setItems, which builds the adapter from
 * them. show() then opens the popup below the anchor. Tapping a row dismisses the popup first and
 * then calls back with the row's position.
 */
package com.lanbevo.patient.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 弹出的选择列表（如年龄）：布局 layoutRes 中的 ListView 显示 items，点一行回调其位置并关闭。
 */
public class TitlePopup extends PopupWindow {

    public interface OnItemOnClickListener {
        void onAgeSelected(int position);
    }

    private final Context context;
    private final int layoutRes;
    private OnItemOnClickListener listener;
    private ListView listView;
    private int itemLayoutId;
    private int itemTextViewId;

    public TitlePopup(Context context, int layoutRes) {
        super(context);
        this.context = context;
        this.layoutRes = layoutRes;
    }

    public void setOnItemOnClickListener(OnItemOnClickListener listener) {
        this.listener = listener;
    }

    public void init() {
        setContentView(LayoutInflater.from(context).inflate(layoutRes, null));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background drawable set lets an outside
        // touch or the back key dismiss the popup. The transparent drawable leaves the layout's
        // own look unchanged.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setListViewId(int id) {
        listView = (ListView) getContentView().findViewById(id);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (listener != null) {
                    listener.onAgeSelected(position);
                }
            }
        });
    }

    public void setItemLayoutId(int id) {
        itemLayoutId = id;
    }

    public void setItemTextViewId(int id) {
        itemTextViewId = id;
    }

    public void setItems(String[] items) {
        listView.setAdapter(new ArrayAdapter<String>(context, itemLayoutId, itemTextViewId, items));
    }

    /**
     * 显示在 anchor 下方，宽度与 widthView 相同。
     */
    public void show(View anchor, View widthView) {
        // A width of 0 means widthView has not been laid out yet; the popup then keeps its current
        // width, which is WRAP_CONTENT after init.
        if (widthView.getWidth() > 0) {
            setWidth(widthView.getWidth());
        }
        showAsDropDown(anchor);
    }
}
