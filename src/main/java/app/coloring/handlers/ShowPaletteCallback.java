/*
 * Makes the activity's palette view visible when the paint view's autoplay calls it;
 * SetupPaintRunnable registers it through setAutoPlayListener.
 */
package app.coloring.handlers;

import android.view.View;

import butterfly.coloring.book.PaintOKActivity;
import app.coloring.callbacks.ShowCallback;

public final class ShowPaletteCallback implements ShowCallback {

    public final PaintOKActivity activity;

    public ShowPaletteCallback(PaintOKActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void execute() {
        this.activity.paletteView.setVisibility(View.VISIBLE);
    }
}
