// Stand-in for the ad mediation SDK's loaded ad (no known artifact): showing reports shown, then completed.
package h.a.a;

import android.app.Activity;

public class LoadedAd {

    public final h.a.a.f.a listener;

    public LoadedAd(h.a.a.f.a listener) {
        this.listener = listener;
    }

    /** Shows an interstitial; its load listener hears of it. */
    public void b(Activity activity, String adUnit) {
        listener.c();
        listener.b(0);
    }

    /** Shows a rewarded ad, which rewards 1. */
    public void a(Activity activity, String adUnit, h.a.a.f.a showListener) {
        showListener.c();
        showListener.b(1);
    }
}
