/*
 * Shows a paged list of possible symptoms for one human_body_id, fetched from API Z010002 with the
 * stored symptom sex and age, and opens the next screen when an item is tapped. The id arrives
 * through newInstance's arguments on first creation and through saved state after recreation, and
 * it must be set before createPagerListener builds the request. Tapped items that have questions
 * lead to the question list; all others go straight to the result list.
 */
package com.lanbevo.patient.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.lanbevo.patient.BundleInjector;
import com.lanbevo.patient.activity.symptom.adapter.ListItemPossibleSymptomAdapter;
import com.lanbevo.patient.activity.symptom.model.ListItemPossibleSymptomModel;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.net.ListPagerRequestListener;
import com.lanbevo.patient.net.RequestPagerBuilder;
import com.lanbevo.patient.ui.PagedItemFragment;
import com.lanbevo.patient.utils.SharePreferenceUtils;
import com.pelvofen.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 症状检测，可能的症状列表的Fragment
 */
public class SymptomPossibleSymptomFragment extends PagedItemFragment {

    /**
     * Sent as the human_body_id request parameter; it stays 0 if the fragment was created without
     * arguments.
     */
    long humanBodyId;

    public static SymptomPossibleSymptomFragment newInstance(long id) {
        SymptomPossibleSymptomFragment fragment = new SymptomPossibleSymptomFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after recreation the saved value is used
        // instead, so both paths fill the same field.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                humanBodyId = args.getLong("id");
            }
        } else {
            BundleInjector.restoreState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        BundleInjector.saveState(this, state);
    }

    @Override
    protected final List createItems() {
        return new ArrayList();
    }

    @Override
    protected final ListPagerRequestListener createPagerListener() {
        // Sex is sent as M when the stored symptom flag is true and F otherwise, the stored age
        // string is turned into an int, and entries under the list key are parsed into
        // ListItemPossibleSymptomModel.
        return new RequestPagerBuilder(this.getActivity(), this)
                .setApi("Z010002")
                .addParam("sex", SharePreferenceUtils.getSymptomSex(getActivity()) ? "M" : "F")
                .addParam("age", NumberUtils.parseInt(SharePreferenceUtils
                        .getSymptomAge(getActivity())))
                .addParam("human_body_id", humanBodyId)
                .setListParse("list", ListItemPossibleSymptomModel.class);
    }

    @Override
    protected final FactoryAdapter createAdapter(List items) {
        return new ListItemPossibleSymptomAdapter(getActivity(), items);
    }

    @Override
    public final void onItemClick(ListView listView, View view, int position, long id) {
        super.onItemClick(listView, view, position, id);
        // The tap is handled only while the base class still reports item clicks as enabled.
        if (isItemClickEnabled()) {
            ListItemPossibleSymptomModel item = (ListItemPossibleSymptomModel) listView.getItemAtPosition(position);
            // 检查，问答问答还是选择症状
            if (item.hasQuestion()) {
                // SymptomQuestionListActivity reads class_id and class_name from exactly these
                // extras, so the key names must stay in step; the other branch hands the whole
                // item to the result list instead.
                Intent intent = new Intent(getActivity(), SymptomQuestionListActivity.class);
                intent.putExtra("class_id", item.id);
                intent.putExtra("class_name", item.symptom);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), SymptomSelectResultListAcvity.class);
                intent.putExtra("item", item);
                startActivity(intent);
            }
        }
    }
}
