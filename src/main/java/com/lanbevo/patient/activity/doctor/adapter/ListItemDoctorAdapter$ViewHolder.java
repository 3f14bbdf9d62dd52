package com.lanbevo.patient.activity.doctor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.activity.doctor.model.ListItemDoctor;
import com.lanbevo.patient.base.adapter.FactoryAdapter;
import com.lanrelor.rubik.patient.R;

/**
 * Binds one ListItemDoctor to the row views found once in the constructor.
 */
class ListItemDoctorAdapter$ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter {
    ImageView photo;
    TextView name;
    TextView position;
    TextView goodAt;
    final ListItemDoctorAdapter adapter;

    @Override
    public void bindItem(Object item) {
        ListItemDoctor listItemDoctor = (ListItemDoctor)item;
        // Shows bg_doctor_default for the photo when the image is not available.
        AppContext.imageLoader.displayImage(photo, listItemDoctor.photo, R.drawable.bg_doctor_default);
        name.setText(listItemDoctor.name);
        position.setText(listItemDoctor.position);
        goodAt.setText(listItemDoctor.specialSkill);
    }

    /**
     * The view ids iv_photo, tv_name, tv_position and tv_good_at must exist in list_item_doctor.
     */
    public ListItemDoctorAdapter$ViewHolder(ListItemDoctorAdapter adapter, View view) {
        super();
        this.adapter = adapter;
        photo = (ImageView) view.findViewById(R.id.iv_photo);
        name = (TextView) view.findViewById(R.id.tv_name);
        position = (TextView) view.findViewById(R.id.tv_position);
        goodAt = (TextView) view.findViewById(R.id.tv_good_at);
    }
}
