package com.flurry.android;

import android.util.Log;

import java.util.Map;

/** Stand-in for Flurry's analytics SDK, not served here: it logs each event. */
public class FlurryAgent {

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", eventId + " " + parameters);
    }
}
