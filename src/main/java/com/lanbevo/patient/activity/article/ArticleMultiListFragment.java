/*
 * Shows a paged list of articles for one category id. newInstance puts the id in the arguments.
 * onCreate reads it from there on a fresh start, or from saved state after recreation, and
 * onSaveInstanceState stores it again. The id chooses both the paging request built in
 * createPagerListener and, on a tap, which screen opens with the tapped item as its "model" extra.
 */
package com.lanbevo.patient.activity.article;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanbevo.patient.activity.article.adapter.ListItemMutilActicleAdapter;
import com.lanbevo.patient.activity.article.model.ListItemActicleModel;
import com.lanbevo.patient.base.adapter.MultiTypeFactoryAdapter;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanbevo.patient.ui.PagedItemMultiTypeFragment;
import com.lanbevo.patient.utils.ParseUtils;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ArticleMultiListFragment extends PagedItemMultiTypeFragment {
    int classId;

    /**
     * The id travels under "class_id", the key that onCreate reads back.
     */
    public static ArticleMultiListFragment newInstance(int classId){
        Bundle bundle = new Bundle();
        bundle.putInt("class_id", classId);
        ArticleMultiListFragment instance = new ArticleMultiListFragment();
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a first creation; after recreation the saved value wins.
        if(savedInstanceState == null){
            classId = getArguments().getInt("class_id");
        }
        else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(R.string.article_no_data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected final MultiTypeFactoryAdapter createAdapter(List dataList) {
        // Wraps the dataList handed in by the base class in ListItemMutilActicleAdapter, bound to
        // the host activity.
        return new ListItemMutilActicleAdapter(getActivity(), dataList);
    }

    @Override
    public final int getLoadEndTextRes() {
        return R.string.acticle_load_more;
    }

    // Class ids below 10 use the weekly article list request, the others a different one
    @Override
    protected final ListPagerRequestListener createPagerListener() {
        // At the boundary, classId 9 requests Z002001 and parses the "list" array through
        // setListParse. classId 10 requests Z002004 and parses the same "list" array with the
        // anonymous parser below. Both send classId as "class_id".
        return classId < 10
                ? new RequestPagerBuilder(getActivity(), this)
                .setApi("Z002001")
                .addParam("class_id", classId)
                .setListParse("list", ListItemActicleModel.class)

                : new RequestPagerBuilder(getActivity(), this)
                .setApi("Z002004")
                .addParam("class_id", classId)
                .setParse(new RequestPagerBuilder.RequestPagerParse() {
                    @Override
                    public ArrayList parseList(JSONObject json) {
                        // optJSONArray returns null when "list" is missing or not an array, and
                        // that value goes straight to ParseUtils.parseList.
                        return ParseUtils.parseList(json.optJSONArray("list"), ListItemActicleModel.class);
                    }
                });
    }

    @Override
    public final void onItemClick(ListView l, View v, int position, long id) {
        super.onItemClick(l, v, position, id);
        // The Intent is built only while the fragment has an activity, since getActivity()
        // supplies its context.
        if(hasActivity()){
            ListItemActicleModel model = (ListItemActicleModel) l.getItemAtPosition(position);
            Intent intent = new Intent(getActivity(), ArticleDetailActivity.class);
            // Matches the split in createPagerListener: ids below 10 open WeekArticleMainActivity,
            // which also lists sub-articles, and others open ArticleDetailActivity. For example,
            // id 3 goes to the week screen and id 12 to the plain detail screen.
            if(classId < 10){
                intent.setClass(getActivity(), WeekArticleMainActivity.class);
            }
            // The detail screens read this back with getParcelableExtra("model").
            intent.putExtra("model", model);
            startActivity(intent);
        }
    }
    
    @Override
	protected final List createItems() {
		// Each call gives the base class a new, empty ArrayList.
		return new ArrayList();
	}
}
