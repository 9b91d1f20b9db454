/*
 * Sends named events to Firebase Analytics once init has fetched its instance for the application.
 */
package app.analytics;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseTracker implements AnalyticsTracker {

    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void logEvent(String message) {
        // Events logged before init are dropped, and each event goes out with an empty parameter
        // bundle.
        if (null != firebaseAnalytics) {
            Bundle bundle = new Bundle();
            firebaseAnalytics.logEvent(message, bundle);
        }
    }

    @Override
    public void init(Application mainApplication) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(mainApplication);
    }
}
