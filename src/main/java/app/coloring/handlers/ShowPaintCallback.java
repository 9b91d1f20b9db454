package app.coloring.handlers;

import android.os.Handler;

import app.coloring.callbacks.ResultCallback;
import butterfly.coloring.book.PaintOKActivity;

/**
 * Callback that sets up the paint view once loading has finished.
 */
public final class ShowPaintCallback implements ResultCallback {

    public final PaintOKActivity activity;
    public final String filledIds;
    public final String sortColors;

    public ShowPaintCallback(PaintOKActivity activity, String filledIds, String sortColors) {
        this.activity = activity;
        this.filledIds = filledIds;
        this.sortColors = sortColors;
    }

    @Override
    public void onResult(int code, String message) {
        // On -1 the activity is refreshed only while its paint view exists. On -2 nothing happens.
        if (code == -1) {
            if (activity.paintView != null) {
                activity.refresh();
            }
        } else if (code != -2) {
            // Set up the paint view after a short delay
            Handler handler = new Handler();

            Runnable r = new SetupPaintRunnable(activity, filledIds, sortColors);
            handler.postDelayed(r, 500L);
        }
    }
}
