/*
 * Starts the Flurry agent with crash capture and logging on, and sends each event with the user id
 * as its "uid" parameter.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;

import com.flurry.android.FlurryAgent;

import d.c0.Utils;

import java.util.HashMap;
import java.util.Map;

public class FlurryTracker implements AnalyticsTracker {

    public Context context;

    @Override
    public void logEvent(String message) {
        // The user id needs the application context saved by init. Any exception while building or
        // sending is printed, and that event is lost.
        try {
            Map<String, String> params = new HashMap<>();
            params.put("uid", Utils.getUserId(context));
            FlurryAgent.logEvent(message, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void init(Application mainApplication) {
        this.context = mainApplication;
        new FlurryAgent.Builder()
                .withCaptureUncaughtExceptions(true)
                .withLogEnabled(true)
                .build(mainApplication, "YOUR_FLURRY_API_KEY");
    }
}
