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
}
