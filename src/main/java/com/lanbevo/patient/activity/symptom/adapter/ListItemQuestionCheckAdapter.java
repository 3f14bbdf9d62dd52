/*
 * Lists ListItemQuestionItem answers, each with a check mark that reflects the item's selected
 * flag. toggleCheck flips that flag on the data item, posts the change on the Otto bus with the
 * item id, and redraws just the clicked row.
 */
package com.lanbevo.patient.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.BusProvider;
import com.lanbevo.patient.Events;
import com.lanbevo.patient.activity.symptom.model.ListItemQuestionItem;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.widget.fonts.CustomFontTextView;
import com.lanrelor.rubik.patient.R;

import java.util.List;

public class ListItemQuestionCheckAdapter extends FactoryAdapter {

    public ListItemQuestionCheckAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.list_item_symptom_question_check;
    }

    @Override
    protected final FactoryAdapter.ViewHolderFactory createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * view must be the row shown for position, because a holder is built on it and looks up
     * R.id.text and R.id.check; the row is rebound directly, without notifyDataSetChanged.
     */
    public final void toggleCheck(int position, View view) {
        ListItemQuestionItem item = (ListItemQuestionItem )getItem(position);

        // The flag lives on the data item, so a later rebind of any row reads the toggled state.
        item.selected = !item.selected;
        BusProvider.getBus().post(new Events.SymptomQuestionCheckEvent(item.id, item.selected));

        new ViewHolder(view).bindQuestion(item);
    }

    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {

        TextView textView;

        CustomFontTextView checkMark;

        public ViewHolder(View itemView) {
            this.textView = (TextView) itemView.findViewById(R.id.text);
            this.checkMark = (CustomFontTextView) itemView.findViewById(R.id.check);
        }

        @Override
        public final void bindItem(Object model) {
            bindQuestion((ListItemQuestionItem)model);
        }

        public final void bindQuestion(ListItemQuestionItem item) {
            this.textView.setText(item.content);
            // Both branches set the mark, so a recycled row never keeps the previous item's check
            // state.
            if (item.selected) {
                this.checkMark.setSelected(true);
                return;
            }
            this.checkMark.setSelected(false);
        }
    }
}
