/*
 * Fills a vertical LinearLayout with colored function tiles for the home screen and makes each
 * tile clickable and animated on touch. bindHomeItems picks an inflated layout by how many
 * functions there are and fills its numbered slots through the bind helpers. Every helper ends in
 * bindItemViews, which sets the background color, title, icon and listeners. Tile colors come from
 * the shared colors palette, by slot for the head layouts and by list index for the extra two-tile
 * rows. ItemOnClickFunction opens a function by its type code, and ItemTouchFunction scales the
 * tile down while it is pressed.
 */
package com.lanbevo.patient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

public class HomeType3ItemUtils {

    /**
     * Hex RGB without the leading '#', which bindItemViews adds before parsing; the extra rows
     * index this array modulo its length of seven.
     */
    static String[] colors = { "368ff4", "0fc4d9", "747ae8", "9556f3", "ff864a", "84d018", "f3b613" };

    @SuppressLint("InflateParams")
    public static void bindHomeItems(Context context, ArrayList arrayList, LinearLayout linearLayout) {
        new AsynImageLoaderNews(context);
        // Lists of one to five items each get a dedicated layout with that many slots.
        if (arrayList.size() < 6) {
            View view = null;
            if (arrayList.size() == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_1, null);
                bindFirstItem(context, view, (ListItemFunction) arrayList.get(0));
            } else if (arrayList.size() == 2) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_2, null);
                bindFirstItem(context, view, (ListItemFunction) arrayList.get(0));
                bindSecondItem(context, view, (ListItemFunction) arrayList.get(1));
            } else if (arrayList.size() == 3) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_3, null);
                bindFirstItem(context, view, (ListItemFunction) arrayList.get(0));
                bindSecondItem(context, view, (ListItemFunction) arrayList.get(1));
                bindThirdItem(context, view, (ListItemFunction) arrayList.get(2));
            } else if (arrayList.size() == 4) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_4, null);
                bindFourItems(context, view, arrayList);
            } else if (arrayList.size() == 5) {
                view = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_5, null);
                bindFiveItems(context, view, arrayList);
            }
            linearLayout.addView(view);
        } else if (arrayList.size() % 2 == 0) {
            View headView = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_4, null);
            bindFourItems(context, headView, arrayList);
            linearLayout.addView(headView);
            // The rows take items from index 4 in pairs; with 8 items the loop runs (8 - 4) / 2 =
            // 2 times, binding items 4 and 5, then 6 and 7.
            for (int i = 0; i < (arrayList.size() - 4) / 2; i++) {
                View rowView = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_2, null);
                // The color is picked by the item's list index, so the palette keeps going after
                // the head tiles; for 8 items the rows use colors[4], colors[5], colors[6] and
                // then colors[7 % 7] = colors[0].
                bindFirstItemColored(context, rowView, (ListItemFunction) arrayList.get((i * 2) + 4), colors[((i * 2) + 4) % colors.length]);
                bindSecondItemColored(context, rowView, (ListItemFunction) arrayList.get((i * 2) + 5), colors[((i * 2) + 5) % colors.length]);
                linearLayout.addView(rowView);
            }
        } else {
            // Odd counts of seven or more use the five-slot head so the remainder is even; with 9
            // items, (9 - 5) / 2 = 2 rows bind items 5 and 6, then 7 and 8.
            View headView = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_5, null);
            bindFiveItems(context, headView, arrayList);
            linearLayout.addView(headView);
            for (int i = 0; i < (arrayList.size() - 5) / 2; i++) {
                View rowView = LayoutInflater.from(context).inflate(R.layout.list_item_style_3_home_item_type_2, null);
                bindFirstItemColored(context, rowView, (ListItemFunction) arrayList.get((i * 2) + 5), colors[((i * 2) + 5) % colors.length]);
                bindSecondItemColored(context, rowView, (ListItemFunction) arrayList.get((i * 2) + 6), colors[((i * 2) + 6) % colors.length]);
                linearLayout.addView(rowView);
            }
        }
    }

    /**
     * Shared by the four-item layout and the even head; the view must contain slots 1 to 4, and
     * the list must hold at least four items.
     */
    private static void bindFourItems(Context context, View view, ArrayList arrayList) {
        bindFirstItem(context, view, (ListItemFunction) arrayList.get(0));
        bindSecondItem(context, view, (ListItemFunction) arrayList.get(1));
        bindThirdItem(context, view, (ListItemFunction) arrayList.get(2));
        bindFourthItem(context, view, (ListItemFunction) arrayList.get(3));
    }

    private static void bindFiveItems(Context context, View view, ArrayList arrayList) {
        bindFirstItem(context, view, (ListItemFunction) arrayList.get(0));
        bindSecondItem(context, view, (ListItemFunction) arrayList.get(1));
        bindThirdItem(context, view, (ListItemFunction) arrayList.get(2));
        bindFourthItem(context, view, (ListItemFunction) arrayList.get(3));
        ListItemFunction listItemFunction = (ListItemFunction) arrayList.get(4);
        // The fifth slot uses colors[4], continuing the positional colors of slots 1 to 4.
        bindItemViews(context, (RelativeLayout) view.findViewById(R.id.rlyt_5_main), (TextView) view.findViewById(R.id.tv_5_title), (ImageView) view.findViewById(R.id.iv_5), listItemFunction,
                colors[4]);
    }

    @SuppressLint("InflateParams")
    private static void bindFirstItemColored(Context context, View view, ListItemFunction listItemFunction, String color) {
        bindItemViews(context, (RelativeLayout) view.findViewById(R.id.rlyt_1_main), (TextView) view.findViewById(R.id.tv_1_title), (ImageView) view.findViewById(R.id.iv_1), listItemFunction, color);
    }

    private static void bindSecondItemColored(Context context, View view, ListItemFunction listItemFunction, String color) {
        bindItemViews(context, (RelativeLayout) view.findViewById(R.id.rlyt_2_main), (TextView) view.findViewById(R.id.tv_2_title), (ImageView) view.findViewById(R.id.iv_2), listItemFunction, color);
    }

    @SuppressLint("InflateParams")
    private static void bindFirstItem(Context context, View view, ListItemFunction listItemFunction) {
        // Slot n of a head layout gets colors[n - 1] unless the item sets its own color.
        bindItemViews(context, (RelativeLayout) view.findViewById(R.id.rlyt_1_main), (TextView) view.findViewById(R.id.tv_1_title), (ImageView) view.findViewById(R.id.iv_1), listItemFunction, colors[0]);
    }

    private static void bindSecondItem(Context context, View view, ListItemFunction listItemFunction) {
        bindItemViews(context, (RelativeLayout) view.findViewById(R.id.rlyt_2_main), (TextView) view.findViewById(R.id.tv_2_title), (ImageView) view.findViewById(R.id.iv_2), listItemFunction, colors[1]);
    }

    private static void bindThirdItem(Context context, View view, ListItemFunction listItemFunction) {
        bindItemViews(context, (RelativeLayout) view.findViewById(R.id.rlyt_3_main), (TextView) view.findViewById(R.id.tv_3_title), (ImageView) view.findViewById(R.id.iv_3), listItemFunction, colors[2]);
    }

    private static void bindFourthItem(Context context, View view, ListItemFunction listItemFunction) {
        bindItemViews(context, (RelativeLayout) view.findViewById(R.id.rlyt_4_main), (TextView) view.findViewById(R.id.tv_4_title), (ImageView) view.findViewById(R.id.iv_4), listItemFunction, colors[3]);
    }

    private static void bindItemViews(Context context, RelativeLayout relativeLayout, TextView textView, ImageView imageView, ListItemFunction listItemFunction, String defaultColor) {
        // The item's own color wins over the default color
        String color = "#" + (listItemFunction.color == null || listItemFunction.color.trim().length() == 0 ? defaultColor : listItemFunction.color);
        relativeLayout.setBackgroundColor(Color.parseColor(color));
        textView.setText(listItemFunction.name);
        // The icon loads through the shared AppContext image loader.
        ActivityIntentUtils.loadFunctionIcon(imageView, listItemFunction, AppContext.imageLoader, 3);
        relativeLayout.setOnClickListener(new ItemOnClickFunction(context, listItemFunction));
        // Each tile gets a new touch listener with its own animator bound to this layout.
        relativeLayout.setOnTouchListener(new ItemTouchFunction(relativeLayout));
    }

    /**
     * Holds the context and function captured at bind time, so the click opens that tile's
     * function.
     */
    public static class ItemOnClickFunction implements View.OnClickListener {
        Context context;
        ListItemFunction function;

        public ItemOnClickFunction(Context context, ListItemFunction listItemFunction) {
            this.context = context;
            this.function = listItemFunction;
        }

        @Override
        public void onClick(View view) {
            // A type other than "01", "02" or "03", null included, matches no branch, and the
            // click does nothing.
            if ("01".equals(this.function.type)) {
                ActivityIntentUtils.startFunctionType01(this.context, this.function);
            } else if ("02".equals(this.function.type)) {
                ActivityIntentUtils.startFunctionType02(this.context, this.function);
            } else if ("03".equals(this.function.type)) {
                ActivityIntentUtils.startFunctionType03(this.context, this.function);
            }
        }
    }

    public static class ItemTouchFunction implements View.OnTouchListener {

        /**
         * Bound in the constructor to the tile view, so it animates that view whatever view
         * onTouch later receives.
         */
        private ViewPropertyAnimator animator = null;
        private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
        /**
         * A tension of 0 makes the release curve a plain ease-out that does not go past full size.
         */
        private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0f);

        public ItemTouchFunction(View v) {
            animator = ViewPropertyAnimator.animate(v);
            // Every press and release animation lasts 200 ms.
            animator.setDuration(200);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                animator.setInterpolator(decelerateInterpolator).scaleX(0.95f).scaleY(0.95f);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Cancel is handled like up, so the tile returns to full size when the gesture is
                // taken away, for example by a scrolling parent.
                animator.setInterpolator(overshootInterpolator).scaleX(1f).scaleY(1f);
            }
            // Returning false leaves the event to the view's own handling, so the click listener
            // still fires.
            return false;
        }
    }
}
