/*
 * Checks ListItemDoctorAdapter with four doctors parsed from JSON, set on a real ListView so that
 * getView has a parent. One test reads the views of a built row. The other runs the adapter's name
 * filter and waits for each result before reading the count.
 */
package com.lanbevo.patient.article;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lanbevo.patient.Host;
import com.lanbevo.patient.activity.doctor.adapter.ListItemDoctorAdapter;
import com.lanbevo.patient.activity.doctor.model.ListItemDoctor;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** Doctor rows and their name filter, in a list that uses the adapter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DoctorAdapterTest {

    private ListItemDoctorAdapter adapter;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        Host.boot();
        // The fourth record has no name and no skill, so the rows and the filter must cope with a
        // missing name; two names contain 张 and one contains Lin.
        JSONArray json = new JSONArray("[{\"id\":1,\"name\":\"张明\",\"position\":\"主任医师\",\"especial_skill\":\"冠心病、高血压\"},"
                + "{\"id\":2,\"name\":\"李华\",\"position\":\"副主任医师\",\"especial_skill\":\"小儿哮喘\"},"
                + "{\"id\":3,\"name\":\"张晓Lin\",\"position\":\"主治医师\",\"especial_skill\":\"糖尿病\"},"
                + "{\"id\":4,\"position\":\"医师\"}]");
        List<ListItemDoctor> doctors = new ArrayList<ListItemDoctor>();
        for (int i = 0; i < json.length(); i++) {
            doctors.add(new ListItemDoctor(json.getJSONObject(i)));
        }
        adapter = new ListItemDoctorAdapter(Host.app(), doctors);
        list = new ListView(Host.app());
        list.setAdapter(adapter);
    }

    @Test
    public void rowShowsNamePositionSkillAndDefaultPhoto() {
        View row = adapter.getView(0, null, list);

        assertEquals("张明", text(row, R.id.tv_name));
        assertEquals("主任医师", text(row, R.id.tv_position));
        assertEquals("冠心病、高血压", text(row, R.id.tv_good_at));
        // The photo drawable must have been created from bg_doctor_default, since no record
        // carries a photo.
        assertEquals(R.drawable.bg_doctor_default,
                org.robolectric.Shadows.shadowOf(((android.widget.ImageView) row.findViewById(R.id.iv_photo)).getDrawable())
                        .getCreatedFromResId());
    }

    @Test
    public void filterMatchesPartOfTheNameIgnoringCaseAndEmptyRestoresAll() {
        filter("张");
        // "张" matches 张明 and 张晓Lin in input order, so 张晓Lin is row 1. "lin" matches only 张晓Lin
        // despite the case, "王" matches none, and "" brings back all four, the nameless one
        // included.
        assertEquals(2, adapter.getCount());
        assertEquals("张晓Lin", text(adapter.getView(1, null, list), R.id.tv_name));

        filter("lin");
        assertEquals(1, adapter.getCount());
        filter("王");
        assertEquals(0, adapter.getCount());
        filter("");
        assertEquals(4, adapter.getCount());
    }

    private void filter(String query) {
        boolean[] done = new boolean[1];
        // Filtering runs off the calling thread and reports through the listener. A one-element
        // array is used because the lambda can only capture effectively final locals.
        adapter.getFilter().filter(query, count -> done[0] = true);
        Host.await(() -> done[0]);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
