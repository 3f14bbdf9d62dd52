package com.lanbevo.patient.activity.encyclopedia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lanbevo.patient.base.model.ListItemIdName;

/**
 * Opens the second-level screen for the tapped category, passing its id, name and type 5.
 */
class EncyclopediaCheckMainActivity$1 implements AdapterView.OnItemClickListener {
    final EncyclopediaCheckMainActivity activity;

    EncyclopediaCheckMainActivity$1(EncyclopediaCheckMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long rowId) {
        // Reads the item through the ListView so the position maps to the adapter's row.
        ListItemIdName item = (ListItemIdName)this.activity.listView.getItemAtPosition(position);
        this.activity.startActivity((new Intent(this.activity, EncyclopediaCommonSecondClassActivity.class)).putExtra("id", item.id).putExtra("name", item.name).putExtra("type", 5));
    }
}
