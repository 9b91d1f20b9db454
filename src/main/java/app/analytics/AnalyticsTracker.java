/*
 * Contract for an analytics backend: set up with the application, then log named events.
 */
package app.analytics;

import android.app.Application;

public interface AnalyticsTracker {
    void logEvent(String message);

    void init(Application mainApplication);
}
