/*
 * Turns each impression signal into an analytics event: the a and b callbacks are ignored, and c
 * logs "ad_banner_impression" to every tracker in Analytics.instance.trackers.
 */
package app.ads;

import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;

public class AdImpressionListener implements h.a.a.f.a {

    @Override
    public void a(int code, String msg) {
        // do nothing
    }

    @Override
    public void b(int code) {
        // do nothing
    }

    @Override
    public void c() {
        for (AnalyticsTracker tracker : Analytics.instance.trackers) {
            tracker.logEvent("ad_banner_impression");
        }
    }
}
