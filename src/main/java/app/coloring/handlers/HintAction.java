package app.coloring.handlers;

import android.content.Context;
import android.graphics.PointF;

import app.ads.Analytics;
import app.ads.Prefs;
import app.coloring.binding.ViewBinder;
import app.coloring.paint.PaintDataStore;
import app.coloring.paint.PaintDrawable;
import butterfly.coloring.book.PaintGame;
import butterfly.coloring.book.Views.OPImageViewS;

import java.util.List;

/**
 * Moves the paint view to the next unpainted area of the current color.
 */
public class HintAction implements ViewBinder.ActionCallback {

    public final PaintGame paintGame;

    public HintAction(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        Context context = paintGame.getApplicationContext();
        // Hints are usable when the hint count is above zero or d.c0.Utils.isVip returns true for the
        // context.
        boolean hasHints = d.c0.Utils.getUserAssets().getHint() > 0 ||
                d.c0.Utils.isVip(context);

        if (!hasHints) {
            PaintGame.showOutOfToolsDialog(paintGame, true);
            return;
        }

        // When never saved, auto switch reads as true, the same default the brush action uses.
        boolean autoSwitchEnabled = Prefs.getBoolean(context, "p_auto_switch_color", true);
        if (!paintGame.paintView.hasSelectedColor()
                && !autoSwitchEnabled) {
            PaintGame.showSelectColorTip(paintGame);
            return;
        }

        OPImageViewS paintView = paintGame.paintView;
        PaintDrawable drawable = paintView.paintDrawable;
        List<PaintDataStore.PathItem> items = (List<PaintDataStore.PathItem>)
                drawable.dataStore.getColorMap().get(drawable.currentColor);
        if (items != null && items.size() > 0) {
            // Cycle through the remaining paths of the current color
            if (++drawable.hintIndex >= items.size()) {
                drawable.hintIndex = 0;
            }
            PaintDataStore.PathItem item = items.get(drawable.hintIndex);
            if (item != null) {
                PaintDataStore.PathPoint center = item.center;
                paintView.focusOn(new PointF(center.x, center.y));
            }
            // A hint is spent only when the current color has a remaining path to move to.
            d.c0.Utils.changeHints(-1);
            paintGame.hintCountText.setText(d.c0.Utils.hintCount(paintGame.getApplicationContext()));
            Analytics.logEvent(paintGame.getApplicationContext(), "hint_use");
        }
    }
}
