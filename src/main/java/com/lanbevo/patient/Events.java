package com.lanbevo.patient;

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
}
