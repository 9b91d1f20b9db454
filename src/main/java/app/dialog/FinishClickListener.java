/*
 * Handles the finish button. It shows the cached finish interstitial, with AdFinishCallback
 * opening the paint-done screen afterwards, only when GameData says an ad is due and AdManager can
 * show one; otherwise the screen opens at once.
 */
package app.dialog;

import android.view.View;

import app.ads.AdManager;
import app.ads.Prefs;
import app.data.GameData;

public class FinishClickListener implements View.OnClickListener {
    public final FinishDialog dialog;

    public FinishClickListener(FinishDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        boolean isShowAD = GameData.shouldShowAd(dialog.activity);
        if (!isShowAD) {
            // Writes the negation of a second shouldShowAd call, so the flag is stored as true
            // unless the answer changed between the two calls.
            Prefs.putBoolean(dialog.activity, "sp:win:ad", !GameData.shouldShowAd(dialog.activity));
        }

        GameData.log("goToFinish:" + AdManager.canShowInterstitial("finish", dialog.getContext()) + ", isShowAD:" + isShowAD);
        if (AdManager.canShowInterstitial("finish", dialog.getContext()) && isShowAD) {
            AdManager.showCachedInterstitial(dialog.activity, "finish", new AdFinishCallback(dialog));
        } else {
            dialog.openPaintOK();
        }
    }
}
