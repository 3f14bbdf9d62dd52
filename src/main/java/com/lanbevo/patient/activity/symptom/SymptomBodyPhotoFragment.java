/*
 * Shows front and rear body images for the chosen sex, with zoom and taps handled by
 * PhotoViewAttacher. A tap is mapped to a body region by testing polygon areas parsed from XML,
 * and a hit posts a BodyEvent on the bus. A flip button switches between front and rear through
 * AnimationAply. A radio button toggles sex, which swaps the images and area lists and recycles
 * the other sex's bitmaps. An age popup sets the stored age, and sex and age persist through
 * SharePreferenceUtils. The info button opens a tip dialog whose answer is saved in AppConfig.
 */
package com.lanbevo.patient.activity.symptom;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.ViewInjector;
import com.lanbevo.patient.base.BaseFragment;
import com.lanbevo.patient.dialog.DialogHelper;
import com.lanbevo.patient.utils.BitmapUtils;
import com.lanbevo.patient.utils.SharePreferenceUtils;
import com.lanbevo.patient.widget.AnimationAply;
import com.lanbevo.patient.widget.ParseMap;
import com.lanbevo.patient.widget.PolyArea;
import com.lanbevo.patient.widget.TitlePopup;
import com.lanbevo.patient.widget.fonts.CustomFontTextView;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoViewAttacher;

public class SymptomBodyPhotoFragment extends BaseFragment implements DialogInterface.OnClickListener,
        TitlePopup.OnItemOnClickListener, PhotoViewAttacher.OnPhotoTapListener {

    TitlePopup agePopup;
    PhotoViewAttacher frontAttacher;
    PhotoViewAttacher rearAttacher;
    ImageView frontPhoto;
    ImageView rearPhoto;
    CustomFontTextView flipButton;
    Button ageButton;
    RadioButton sexRadio;
    /**
     * 前后图多边形
     */
    private ArrayList frontAreas = null;
    private ArrayList rearAreas = null;
    /**
     * 是否为男
     */
    private boolean isMale;
    /**
     * Only the current sex's pair is loaded at a time: the other pair is recycled on each toggle,
     * and all four are recycled in onDestroyView.
     */
    private BitmapDrawable maleRearBitmap = null;
    private BitmapDrawable maleFrontBitmap = null;
    private BitmapDrawable femaleRearBitmap = null;
    private BitmapDrawable femaleFrontBitmap = null;

    /**
     * 年龄选择底部条目
     */
    private String[] ageOptions;

    /**
     * Format string with one placeholder, filled with the age text in onViewCreated and
     * onAgeSelected.
     */
    private String ageFormat;

    Dialog tipDialog;

    public static SymptomBodyPhotoFragment newInstance() {
        return new SymptomBodyPhotoFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The popup and tip dialog are built here, once per fragment instance, rather than with
        // the view. The popup reports choices to onAgeSelected and the dialog reports to onClick.
        ageFormat = getActivity().getString(R.string.tip_age);
        ageOptions = getActivity().getResources().getStringArray(R.array.symptom_ages);
        agePopup = new TitlePopup(getActivity(), R.layout.layout_symptom_age);
        agePopup.setOnItemOnClickListener(this);
        agePopup.init();
        agePopup.setListViewId(R.id.list_view);
        agePopup.setItemLayoutId(R.layout.list_item_symptom_age);
        agePopup.setItemTextViewId(R.id.symptom_list_item_age);
        agePopup.setItems(ageOptions);
        tipDialog = DialogHelper.createTipDialog(getActivity(), R.string.symptom_tips, this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_symptom_body_photo, container, false);

        ageButton = (Button) view.findViewById(R.id.symptom_age);
        flipButton = (CustomFontTextView) view.findViewById(R.id.symptom_body_flip);
        sexRadio = (RadioButton) view.findViewById(R.id.symptom_sex);
        frontPhoto = (ImageView) view.findViewById(R.id.symptom_photo_front);
        rearPhoto = (ImageView) view.findViewById(R.id.symptom_photo_rear);

        view.findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipDialog.show();
            }
        });

        flipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The front image's visibility is the only record of which side is showing.
                // onPhotoTap uses the same check to pick its area list, so both must stay
                // consistent.
                if (frontPhoto.getVisibility() == View.VISIBLE) {
                    AnimationAply.flip(frontAttacher, rearAttacher, -90);
                    flipButton.setText(R.string.ttf_symptom_rotate);
                } else {
                    AnimationAply.flip(rearAttacher, frontAttacher, 90);
                    flipButton.setText(R.string.ttf_symptom_rotate_1);
                }
            }
        });

        //年龄显示动作
        ageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agePopup.show(ageButton, ageButton);
            }
        });

        sexRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleSex();
            }
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The stored sex is inverted first because toggleSex flips it again. For example, stored
        // true becomes false here, then toggleSex loads the male images and sets isMale back to
        // true.
        isMale = SharePreferenceUtils.getSymptomSex(getActivity());
        isMale = !isMale;
        // The attachers need the image views from onCreateView. They are created before toggleSex
        // sets the drawables.
        frontAttacher = new PhotoViewAttacher(frontPhoto);
        rearAttacher = new PhotoViewAttacher(rearPhoto);
        frontAttacher.setOnPhotoTapListener(this);
        rearAttacher.setOnPhotoTapListener(this);
        toggleSex();
        ageButton.setText(String.format(ageFormat, SharePreferenceUtils.getSymptomAge(getActivity())));
    }

    /**
     * Each call flips isMale, loads and shows the new sex's drawables, and reparses that sex's
     * area maps. The new drawables are set on the views before the old pair is recycled, so a view
     * is not left showing a recycled bitmap.
     */
    final void toggleSex() {
        if (!isMale) {
            isMale = true;
            sexRadio.setChecked(true);

            maleFrontBitmap = BitmapUtils.loadDrawable(getActivity(), R.drawable.bg_symptom_man_body_up);
            maleRearBitmap = BitmapUtils.loadDrawable(getActivity(), R.drawable.bg_symptom_man_body_down);
            frontPhoto.setImageDrawable(maleFrontBitmap);
            rearPhoto.setImageDrawable(maleRearBitmap);

            BitmapUtils.recycle(femaleFrontBitmap);
            BitmapUtils.recycle(femaleRearBitmap);

            frontAreas = ParseMap.parse(getActivity(), R.xml.symptom_man_up);
            rearAreas = ParseMap.parse(getActivity(), R.xml.symptom_man_down);
        } else {
            isMale = false;
            sexRadio.setChecked(false);
            femaleFrontBitmap = BitmapUtils.loadDrawable(getActivity(), R.drawable.bg_symptom_women_body_up);
            femaleRearBitmap = BitmapUtils.loadDrawable(getActivity(), R.drawable.bg_symptom_women_body_down);
            frontPhoto.setImageDrawable(femaleFrontBitmap);
            rearPhoto.setImageDrawable(femaleRearBitmap);

            BitmapUtils.recycle(maleFrontBitmap);
            BitmapUtils.recycle(maleRearBitmap);

            frontAreas = ParseMap.parse(getActivity(), R.xml.symptom_women_up);
            rearAreas = ParseMap.parse(getActivity(), R.xml.symptom_women_down);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sex is written on every pause, so the disease request started from a later screen reads
        // the latest choice. The popup is dismissed so it does not stay open over a paused screen.
        SharePreferenceUtils.setSymptomSex(getActivity(), isMale);
        if (agePopup != null && agePopup.isShowing()) {
            agePopup.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewInjector.inject(this);
        // All four drawables are released, since either pair may be loaded. The attachers are
        // dropped with the view and rebuilt in onViewCreated.
        BitmapUtils.recycle(femaleFrontBitmap);
        BitmapUtils.recycle(femaleRearBitmap);
        BitmapUtils.recycle(maleFrontBitmap);
        BitmapUtils.recycle(maleRearBitmap);
        frontAttacher = null;
        rearAttacher = null;
    }

    @Override
    public final void onPhotoTap(View view, float x, float y) {
        // Scale the relative tap position to the coordinate space of the area maps
        float mapX = x * 319;
        // For example, a tap at relative x 0.5, y 0.25 becomes map point 159.5, 145.
        float mapY = y * 580;
        // Areas are tested in list order and the first polygon containing the point wins.
        ArrayList areas = (frontPhoto.getVisibility() == View.VISIBLE) ? frontAreas : rearAreas;
        boolean isTouch = false;
        PolyArea area = null;
        for (int j = 0; j < areas.size(); j++) {
            area = (PolyArea) areas.get(j);
            isTouch = area.contains(mapX, mapY);
            if (isTouch) {
                break;
            }
        }
        // isTouch is checked instead of area, because area still holds the last polygon tested
        // even when nothing matched.
        if (isTouch) {
            BusProvider.getBus().post(new Events.BodyEvent(area.id, area.name));
        }
    }

    @Override
    public final void onAgeSelected(int position) {
        // Age is the list position plus 16. Position 0 stores "16" and position 4 stores "20". The
        // option strings themselves are not used for the value.
        ageButton.setText(String.format(ageFormat, String.valueOf(position + 16)));
        SharePreferenceUtils.setSymptomAge(getActivity(), String.valueOf(position + 16));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Positive stores system_tip as "0" and negative as "1". Any other button leaves it
        // unchanged.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            AppConfig.getInstance(getActivity()).saveValue("system_tip", "0");
        } else if (DialogInterface.BUTTON_NEGATIVE == which) {
            AppConfig.getInstance(getActivity()).saveValue("system_tip", "1");
        }
    }
}
