package com.lanbevo.patient;

import com.lanbevo.patient.activity.hospital.model.ListItemHospitalPeriheryModel;

import java.util.List;

/**
 * Events posted on the BusProvider bus.
 */
public class Events {

    /**
     * The home banner pictures were saved; the banner reloads them.
     */
    public static class HeaderSuccessEvent {
    }

    /**
     * A body part was chosen on the body picture or in the body-part list.
     */
    public static class BodyEvent {
        public final long id;
        public final String name;

        public BodyEvent(long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    /**
     * A questionnaire button asks for the page at position (1-based) of count; past count means submit.
     */
    public static class SymptomQuestionPositionEvent {
        public final int position;
        public final int count;

        public SymptomQuestionPositionEvent(int position, int count) {
            this.position = position;
            this.count = count;
        }
    }

    /**
     * A questionnaire option was checked or unchecked.
     */
    public static class SymptomQuestionCheckEvent {
        public final long id;
        public final boolean checked;

        public SymptomQuestionCheckEvent(long id, boolean checked) {
            this.id = id;
            this.checked = checked;
        }
    }

    /**
     * A nearby-places result: message() carries the status code of a finished request (not 200:
     * failed), loaded() the places of one category (flag 1 to 4) with code 0.
     */
    public static class HospitalPeriheryEvent {
        public int code;
        public boolean hasError;
        public int flag;
        public List<ListItemHospitalPeriheryModel> items;

        /**
         * For a finished request; flag stays 0 because a status event belongs to no category.
         */
        public static HospitalPeriheryEvent message(List<ListItemHospitalPeriheryModel> items, int code) {
            HospitalPeriheryEvent e = new HospitalPeriheryEvent();
            e.items = items;
            e.code = code;
            // Any code other than exactly 200, including other 2xx codes, counts as an error.
            e.hasError = code != 200;
            return e;
        }

        public static HospitalPeriheryEvent loaded(List<ListItemHospitalPeriheryModel> items, int flag) {
            HospitalPeriheryEvent e = new HospitalPeriheryEvent();
            e.items = items;
            // Leaves code 0 and hasError false. flag is 0 on message() events, so a non-zero flag
            // marks a loaded() event.
            e.flag = flag;
            return e;
        }
    }

    /**
     * The place tapped in the nearby-places list.
     */
    public static class LocationEvent {
        public double latitude;
        public double longitude;
        public String name;

        public LocationEvent(double latitude, double longitude, String name) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.name = name;
        }
    }
}
