/*
 * Holds one shared list of analytics trackers. initTrackers fills it with a Flurry and a Firebase
 * tracker and initializes each with the application.
 */
package app.analytics;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

public class Analytics {

    public final static Analytics instance = new Analytics();
    public final List<AnalyticsTracker> trackers = new ArrayList<>();

    public static Analytics getInstance() {
        return instance;
    }

    /**
     * Each call appends two new trackers, so calling it twice leaves four in the list.
     */
    public void initTrackers(Application application) {
        trackers.add(new FlurryTracker());
        trackers.add(new FirebaseTracker());
        for (AnalyticsTracker tracker : trackers) {
            tracker.init(application);
        }
    }

}
