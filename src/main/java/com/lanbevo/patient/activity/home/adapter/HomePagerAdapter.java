/*
 * Feeds the home header's view pager with picture pages, starting from whatever
 * HomePictureUtils.loadTopPictures returns at construction. The adapter registers itself on the
 * event bus. On the first HeaderSuccessEvent it reloads the pictures, refreshes the page dots,
 * unregisters and notifies the pager. Because getItemPosition answers POSITION_NONE, that
 * notification recreates every page from the new list. Each page inflates an image layout and
 * shows either a bundled resource or an image loaded from its URL.
 */
package com.lanbevo.patient.activity.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.activity.home.model.ListItemHomePicture;
import com.lanbevo.patient.utils.HomePictureUtils;
import com.lanbevo.patient.widget.CatchViewPager;
import com.squareup.otto.Subscribe;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class HomePagerAdapter extends PagerAdapter {
    CatchViewPager viewPager;
    LinearLayout dotsLayout;
    private final Context context;
    private ArrayList pictures;
    private final LayoutInflater inflater;

    /**
     * The context must be an Activity, because update casts it to one.
     */
    public HomePagerAdapter(CatchViewPager viewPager, Context context, LinearLayout dotsLayout) {
        this.viewPager = viewPager;
        this.dotsLayout = dotsLayout;
        this.context = context;
        pictures = HomePictureUtils.loadTopPictures(this.context);
        inflater = LayoutInflater.from(this.context);
        BusProvider.getBus().register(this);
    }

    @Subscribe
    public void update(Events.HeaderSuccessEvent headerSuccessEvent) {
        pictures = HomePictureUtils.loadTopPictures(context);
        HomePictureUtils.refreshDots(viewPager, (Activity) context, dotsLayout);
        // Unregistering here means only the first HeaderSuccessEvent reloads the pictures; later
        // ones reach nothing.
        BusProvider.getBus().unregister(this);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    public final ListItemHomePicture getPicture(int position) {
        return (ListItemHomePicture) pictures.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Each page object is its inflated layout, so removal and isViewFromObject work on the
        // view directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are made again after notifyDataSetChanged, so loaded pictures replace the defaults.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getPicture(position).title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View imageLayout = inflater.inflate(R.layout.layout_home_main_picture_image, container, false);
        ImageView imageView = (ImageView) imageLayout.findViewById(R.id.header_image);
        ListItemHomePicture picture = getPicture(position);
        // Pictures without a URL use a bundled resource
        if (TextUtils.isEmpty(picture.imgUrl)) {
            imageView.setImageResource(picture.resId);
        } else {
            // Passes a default drawable and an options object whose error drawable is the first
            // home picture default.
            AppContext.imageLoader.displayImage(imageView, picture.imgUrl, R.drawable.bg_acticle_default, new PicassoBitmapOptions(imageView)
                    .error(R.drawable.res_bg_home_picture_default_1));
        }
        container.addView(imageLayout);
        return imageLayout;
    }
}
