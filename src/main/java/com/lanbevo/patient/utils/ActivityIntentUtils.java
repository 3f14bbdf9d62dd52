/*
 * Turns a home function into a screen start and an icon. startFunction branches on function.type,
 * and any type other than the three codes does nothing. Both web types open WapMainActivity and
 * differ only in how the address is built, while type "02" maps the url code to a native activity.
 * Icons come from a resource id, a downloaded picture or a font glyph picked by the same url
 * codes.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.activity.article.ArticleTabCategroryActivity;
import com.lanbevo.patient.activity.encyclopedia.EncyclopediaMainActivity;
import com.lanbevo.patient.activity.home.WapMainActivity;
import com.lanbevo.patient.activity.home.model.ListItemFunction;
import com.lanbevo.patient.activity.hospital.HospitalWebDetailActivity;
import com.lanbevo.patient.activity.more.MoreMainActivity;
import com.lanbevo.patient.activity.symptom.SymptomCheckActivity;
import com.lanbevo.patient.widget.fonts.CustomFontTextView;
import com.lanrelor.rubik.patient.R;

/**
 * Opens the screen of a home function and shows its icon. Type "01" is a remote web page, "03" a
 * page of the local HTML5 files and "02" a native screen chosen by the url code.
 */
public class ActivityIntentUtils {

    public static void startFunction(Context context, ListItemFunction function) {
        // Each type string is compared with the constant first, so a null type falls through all
        // three branches without error.
        if ("01".equals(function.type)) {
            startFunctionType01(context, function);
        } else if ("02".equals(function.type)) {
            startFunctionType02(context, function);
        } else if ("03".equals(function.type)) {
            startFunctionType03(context, function);
        }
    }

    public static void startFunctionType01(Context context, ListItemFunction function) {
        startWap(context, function.url);
    }

    public static void startFunctionType02(Context context, ListItemFunction function) {
        // "001" is tested on its own and the other codes in one chain. Since the codes differ, at
        // most one assignment happens; for example, "008" gives ArticleTabCategroryActivity.
        Class target = null;
        if ("001".equals(function.url)) {
            target = SymptomCheckActivity.class;
        }
        if ("010".equals(function.url)) {
            target = MoreMainActivity.class;
        } else if ("008".equals(function.url)) {
            target = ArticleTabCategroryActivity.class;
        } else if ("006".equals(function.url)) {
            target = HospitalWebDetailActivity.class;
        } else if ("009".equals(function.url)) {
            target = EncyclopediaMainActivity.class;
        }
        // An unknown or null url code leaves target null, so nothing starts.
        if (target != null) {
            context.startActivity(new Intent(context, target));
        }
    }

    public static void startFunctionType03(Context context, ListItemFunction function) {
        // Plain concatenation adds no separator, so function.url is appended to FILES_URL exactly
        // as given.
        startWap(context, AppConfig.FILES_URL + function.url);
    }

    private static void startWap(Context context, String url) {
        Intent intent = new Intent(context, WapMainActivity.class);
        // WapMainActivity gets the page address under the extra key "url".
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Shows intPic when set, otherwise loads pic over the style's default icon.
     */
    public static void loadFunctionIcon(ImageView imageView, ListItemFunction function,
                                        AsynImageLoaderNews loader, int style) {
        // 0 means unset, so a function with both a resource id and a picture url shows the
        // resource.
        if (function.intPic != 0) {
            imageView.setImageResource(function.intPic);
        } else {
            // Style 2 falls back to the style-2 icon, and every other style value falls back to
            // the style-1 icon.
            loader.displayImage(imageView, function.pic,
                    style == 2 ? R.drawable.ico_style_2_function : R.drawable.ico_style_1_function);
        }
    }

    /**
     * The glyph of the function's screen, or the general one.
     */
    public static void setFontIcon(CustomFontTextView textView, ListItemFunction function) {
        // Codes without their own glyph, such as "010" or a null url, keep the general glyph.
        int glyph = R.string.ttf_style_1_function;
        if ("001".equals(function.url)) {
            glyph = R.string.ttf_style_1_symptom;
        } else if ("006".equals(function.url)) {
            glyph = R.string.ttf_style_1_hospital;
        } else if ("007".equals(function.url)) {
            glyph = R.string.ttf_style_1_doctor;
        } else if ("008".equals(function.url)) {
            glyph = R.string.ttf_style_1_news;
        } else if ("009".equals(function.url)) {
            glyph = R.string.ttf_style_1_baike;
        }
        textView.setText(glyph);
    }
}
