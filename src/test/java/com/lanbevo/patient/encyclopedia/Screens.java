package com.lanbevo.patient.encyclopedia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.lanbevo.patient.Host;
import com.lanrelor.rubik.patient.R;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the encyclopedia's list screens: read rows, tap one, search. */
public final class Screens {

    private Screens() {
    }

    /** The texts of the list's rows, as the adapter draws them. */
    static List<String> rows(AdapterView<?> list) {
        // With no adapter the result is an empty list, not an error.
        List<String> rows = new ArrayList<String>();
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // A row's texts are joined with "|", e.g. "所属科室|呼吸内科"; tests compare against that
            // joined form.
            rows.add(String.join("|", Host.texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    /**
     * Draws a single row without a bounds check, so the position must be below the adapter's
     * count.
     */
    static String row(AdapterView<?> list, int position) {
        return String.join("|", Host.texts(((ListAdapter) list.getAdapter()).getView(position, null, list)));
    }

    static List<String> rows(Activity activity) {
        // Every encyclopedia list screen puts its list under R.id.lv.
        return rows((AdapterView<?>) activity.findViewById(R.id.lv));
    }

    /** Waits for the list to fill from the server. */
    public static List<String> awaitRows(Activity activity) {
        AdapterView<?> list = (AdapterView<?>) activity.findViewById(R.id.lv);
        // This waits for at least one row. Tests that expect an empty list wait on isEmpty()
        // instead.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return rows(list);
    }

    /** Taps the row that shows text and starts the screen it asks for. */
    static <T extends Activity> T tap(Activity activity, AdapterView<?> list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            // Matches one whole "|"-separated text, not a substring, so "感冒" does not match the
            // row "流行性感冒".
            if (java.util.Arrays.asList(rows.get(i).split("\\|")).contains(text)) {
                View row = ((ListAdapter) list.getAdapter()).getView(i, null, list);
                // The position is also passed as the row id.
                list.performItemClick(row, i, i);
                return Host.next(activity);
            }
        }
        throw new AssertionError(text + " not in " + rows);
    }

    static <T extends Activity> T tap(Activity activity, String text) {
        return tap(activity, (AdapterView<?>) activity.findViewById(R.id.lv), text);
    }

    /** Types into the search box and presses the search button. */
    static void search(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.edtv_search)).setText(keyword);
        activity.findViewById(R.id.btn_search).performClick();
    }

    static void assertShows(Activity activity, String... texts) {
        // Each text must equal one whole text on screen; partial matches do not count.
        List<String> shown = Host.texts(activity.getWindow().getDecorView());
        for (String text : texts) {
            assertTrue(text + " not in " + shown, shown.contains(text));
        }
    }

    static Intent started(Activity activity) {
        // Peeks, so the intent stays queued for Host.next. Returns null when nothing was started.
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity();
    }
}
