// Stand-in for Flurry Analytics: logs what it would send.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class FlurryAgent {

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i("FlurryAgent", "logEvent " + eventId + " " + parameters);
    }

    public static class Builder {

        public Builder withCaptureUncaughtExceptions(boolean capture) {
            return this;
        }

        public Builder withLogEnabled(boolean enabled) {
            return this;
        }

        /**
         * Only logs the key, whereas Flurry's build initialises the agent.
         */
        public void build(Context context, String apiKey) {
            Log.i("FlurryAgent", "build " + apiKey);
        }
    }
}
