/*
 * Builds the home-screen picture carousel and its page-indicator dots, and stores and loads the
 * carousel's picture list. initHomePager wires a CatchViewPager to a HomePagerAdapter, a dot
 * container and a title TextView found in the activity, then calls refreshDots, which creates one
 * dot per adapter page. Picture data is kept as a JSON array string under key top_pic in private
 * SharedPreferences. loadTopPictures turns it into ListItemHomePicture objects or, when nothing
 * parses, three default pictures.
 */
package com.lanbevo.patient.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanbevo.patient.activity.home.adapter.HomePagerAdapter;
import com.lanbevo.patient.activity.home.model.ListItemHomePicture;
import com.lanbevo.patient.widget.CatchViewPager;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class HomePictureUtils {
    public static void initHomePager(Activity activity) {
        CatchViewPager catchViewPager = (CatchViewPager) activity.findViewById(R.id.pager);
        LinearLayout linearLayout = (LinearLayout) activity.findViewById(R.id.llyt_dots);
        TextView textView = (TextView) activity.findViewById(R.id.tv_home_header_text);
        // The pager keeps a 32:13 width-to-height ratio from the screen width with integer math; a
        // 1080-pixel-wide screen gives 1080 * 13 / 32 = 438.
        catchViewPager.getLayoutParams().height = ScreenUtils.getScreenWidth(activity) * 13 / 32;
        HomePagerAdapter adapter = new HomePagerAdapter(catchViewPager, activity, linearLayout);
        catchViewPager.setAdapter(adapter);
        catchViewPager.setFocusedDotResource(R.drawable.bg_dot_focused);
        catchViewPager.setNormalDotResource(R.drawable.bg_dot_normal);
        catchViewPager.setTitleView(textView);
        // Sets the first title directly, which needs the adapter to hold at least one picture.
        textView.setText(adapter.getPicture(0).title);
        catchViewPager.start();
        // Runs after setAdapter because refreshDots sizes the dot row from
        // getAdapter().getCount().
        refreshDots(catchViewPager, activity, linearLayout);
    }

    public static void refreshDots(CatchViewPager catchViewPager, Activity activity, LinearLayout linearLayout) {
        // Both the pager's dot list and the container are cleared, so repeated calls do not stack
        // old dots.
        catchViewPager.clearDots();
        linearLayout.removeAllViews();
        for (int i = 0; i < catchViewPager.getAdapter().getCount(); i++) {
            ImageView imageView = new ImageView(activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins here are raw pixels, not dp, so each dot has a 10 px gap on its left.
            layoutParams.setMargins(10, 0, 0, 0);
            imageView.setLayoutParams(layoutParams);
            catchViewPager.addDot(imageView);
            linearLayout.addView(imageView);
        }
        catchViewPager.updateDots();
    }

    public static void saveTopPicture(Context context, String str) {
        // Null or blank input is ignored, so the stored list cannot be cleared through this
        // method.
        if (str != null && str.trim().length() != 0 && context != null) {
            SharedPreferences.Editor edit = context.getSharedPreferences("pictrue_config", Context.MODE_PRIVATE).edit();
            edit.putString("top_pic", str);
            edit.commit();
        }
    }

    public static ArrayList loadTopPictures(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pictrue_config", Context.MODE_PRIVATE);
        ArrayList arrayList = new ArrayList();
        try {
            // The default empty string makes the JSONArray constructor throw, which is caught, so
            // a first run ends with the three default pictures.
            ParseUtils.parseList(arrayList, new JSONArray(sharedPreferences.getString("top_pic", "")), ListItemHomePicture.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (arrayList.size() == 0) {
            arrayList.add(new ListItemHomePicture(R.drawable.res_bg_home_picture_default_1, context.getString(R.string.tip_head_text) + context.getString(R.string.app_name)));
            arrayList.add(new ListItemHomePicture(R.drawable.res_bg_home_picture_default_2, context.getString(R.string.tip_head_text) + context.getString(R.string.app_name)));
            arrayList.add(new ListItemHomePicture(R.drawable.res_bg_home_picture_default_3, context.getString(R.string.tip_head_text) + context.getString(R.string.app_name)));
        }
        return arrayList;
    }
}
