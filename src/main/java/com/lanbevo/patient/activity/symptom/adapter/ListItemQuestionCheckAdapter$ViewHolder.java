package com.lanbevo.patient.activity.symptom.adapter;

import android.view.View;
import android.widget.TextView;

import com.lanbevo.patient.activity.symptom.model.ListItemQuestionItem;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanbevo.patient.widget.fonts.CustomFontTextView;
import com.lanrelor.rubik.patient.R;

class ListItemQuestionCheckAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {

  TextView textView;

  CustomFontTextView checkMark;

  public ListItemQuestionCheckAdapter$ViewHolder(View itemView) {
    this.textView = (TextView) itemView.findViewById(R.id.text);
    this.checkMark = (CustomFontTextView) itemView.findViewById(R.id.check);
  }

  @Override
  public final void bindItem(Object model) {
    bindQuestion((ListItemQuestionItem)model);
  }

  /**
   * Both branches set the selected state explicitly, so a recycled row never keeps an old check
   * mark.
   */
  public final void bindQuestion(ListItemQuestionItem item) {
    this.textView.setText(item.content);
    if (item.selected) {
      this.checkMark.setSelected(true);
      return;
    }
    this.checkMark.setSelected(false);
  }
}
