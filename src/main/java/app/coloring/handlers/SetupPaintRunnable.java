/*
 * Finishes showing a loaded picture in PaintOKActivity. It gives the paint view its filled ids and
 * sort colors, sets a ShowPaletteCallback as the autoplay listener, shows the palette and paint
 * view, hides the loading view and starts playback. ShowPaintCallback posts it 500 ms after a load
 * succeeds.
 */
package app.coloring.handlers;

import android.view.View;

import app.coloring.callbacks.ShowCallback;
import butterfly.coloring.book.PaintOKActivity;

public final class SetupPaintRunnable implements Runnable {

    public final PaintOKActivity activity;
    public final String filledIds;
    public final String sortColors;

    public SetupPaintRunnable(PaintOKActivity activity, String filledIds, String sortColors) {
        this.activity = activity;
        this.filledIds = filledIds;
        this.sortColors = sortColors;
    }

    @Override
    public void run() {
        // The run is delayed, so the paint view may be null by the time it executes.
        if (activity.paintView != null) {
            activity.paintView.setFilledIds(filledIds);
            activity.paintView.setAllSortColors(sortColors);
            ShowCallback listener = new ShowPaletteCallback(activity);
            activity.paintView.setAutoPlayListener(listener);
            activity.paletteView.setVisibility(View.VISIBLE);
            activity.paintView.setVisibility(View.VISIBLE);
            activity.loadingView.setVisibility(View.GONE);
            activity.paintView.startPlay(false);

        }
    }
}
