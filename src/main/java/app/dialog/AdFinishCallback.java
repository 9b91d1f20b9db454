/*
 * Runs after the finish interstitial: result 1 logs an analytics event and opens the paint-done
 * screen through the dialog; any other result does nothing.
 */
package app.dialog;

import app.ads.AdManager;
import app.ads.Analytics;

public class AdFinishCallback implements AdManager.AdShownCallback {
    public final FinishDialog dialog;

    public AdFinishCallback(FinishDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onResult(int result) {
        if (result == 1) {
            Analytics.logEvent(dialog.activity, "ad_interstitial_finish");
            dialog.openPaintOK();
        }
    }
}
