/*
 * Spends one brush to paint, in one step, every path still left in the current color of the paint
 * view's PaintDrawable. execute() checks the brush count or VIP state, then the selected-color
 * rule, then reads that color's path list from the drawable's dataStore color map. Each path is
 * drawn onto the drawable's canvas and recorded in filledIds, pathsById and markFilled. The
 * progress listener, the finished-colors record and the first-paint save follow, and the brush is
 * charged only when the list was non-empty.
 */
package app.coloring.handlers;

import android.graphics.Color;
import android.graphics.Paint;

import app.ads.Analytics;
import app.ads.Prefs;
import app.coloring.callbacks.CountListener;
import app.coloring.config.AppConfig2;
import app.coloring.paint.PaintDataStore;
import app.coloring.paint.PaintDrawable;
import app.coloring.binding.ViewBinder;
import butterfly.coloring.book.PaintGame;

import java.util.List;
import java.util.Objects;

/**
 * Brush action: paints every remaining path of the current color at once, then calls d.c0.Utils.changeBuckets(-1)
 * and refreshes the bucket counter.
 */
public class BrushUseAction implements ViewBinder.ActionCallback {
    public final PaintGame paintGame;

    public BrushUseAction(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        // The brush is usable when the bucket count is above zero or d.c0.Utils.isVip returns true.
        // Otherwise the out-of-tools dialog opens and nothing else runs.
        boolean hasBrush = d.c0.Utils.getUserAssets().getBucket() > 0 ||
                d.c0.Utils.isVip(paintGame.getApplicationContext());
        // This check runs before the paintView check, so the dialog appears even when no paint
        // view exists.
        if (!hasBrush) {
            PaintGame.showOutOfToolsDialog(paintGame, false);
            return;
        }

        if (paintGame.paintView == null) {
            return;
        }

        // The tip shows only when no color is selected and the auto-switch preference is off. The
        // preference defaults to true, so the fill goes ahead when the key was never saved.
        if (!paintGame.paintView.hasSelectedColor()
                && !Prefs.getBoolean(paintGame.getApplicationContext(), "p_auto_switch_color", true)) {
            PaintGame.showSelectColorTip(paintGame);
        } else {
            PaintDrawable drawable = paintGame.paintView.paintDrawable;
            // Fill every remaining path of the current color
            fill:
            if (drawable != null && drawable.currentColor != null
                    && !drawable.currentColor.equalsIgnoreCase("")) {
                try {
                    List<PaintDataStore.PathItem> items = (List<PaintDataStore.PathItem>)
                            drawable.dataStore.getColorMap().get(drawable.currentColor);
                    // Breaking out of the labeled block skips the drawing, the log, d.c0.Utils.changeBuckets(-1)
                    // and the counter update below, so no brush is spent on nothing.
                    if (items == null || items.size() == 0) {
                        break fill;
                    }
                    // filledIds is a comma-terminated id list: with ids 7 then 9 it goes from ""
                    // to "7," to "7,9,". The contains check keeps an id from being appended twice.
                    if (drawable.filledIds == null) {
                        drawable.filledIds = "";
                    }
                    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    for (int i = 0; i < items.size(); i++) {
                        PaintDataStore.PathItem item = items.get(i);
                        if (!drawable.filledIds.contains(item.id + ",")) {
                            drawable.filledIds = drawable.filledIds + item.id + ",";
                        }
                        paint.setColor(Color.parseColor(drawable.currentColor));
                        paint.setAntiAlias(true);
                        paint.setStyle(Paint.Style.FILL);
                        // Each path is drawn twice in the same color, first filled and then
                        // stroked 2.5 px wide, so its outline is painted too.
                        drawable.canvas.drawPath(item.path, paint);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(2.5F);
                        drawable.canvas.drawPath(item.path, paint);
                        // The path is removed from its pathsById list under the id from
                        // d.c0.Utils.pathId(item.key), and the same id is passed to markFilled.
                        drawable.dataStore.pathsById.get(d.c0.Utils.pathId(item.key)).remove(item);
                        drawable.markFilled(Integer.valueOf(d.c0.Utils.pathId(item.key)));
                    }
                    CountListener listener = drawable.progressListener;
                    if (listener != null) {
                        // items.size() is read here, before the list is cleared below; after the
                        // clear it would add 0.
                        listener.addProgress(items.size());
                    }
                    ((List<PaintDataStore.PathItem>) drawable.dataStore.getColorMap()
                            .get(drawable.currentColor)).clear();
                    // items and this list are the same map value, so the clear waits until after
                    // the loop and the progress count. Read again after the clear, the list is
                    // empty, so the size check passes whenever a colorFinishedListener is set.
                    List<PaintDataStore.PathItem> remaining = (List<PaintDataStore.PathItem>)
                            drawable.dataStore.getColorMap().get(drawable.currentColor);
                    Objects.requireNonNull(remaining);
                    if (remaining.size() <= 0 && drawable.colorFinishedListener != null) {
                        // finishedColors is a semicolon-terminated list, e.g. "#FF0000;" and then
                        // "#FF0000;#00FF00;".
                        drawable.finishedColors = drawable.finishedColors + drawable.currentColor + ";";
                        drawable.colorFinishedListener.onColorFinished(drawable.currentColor);
                    }
                    // Clearing firstPaint afterwards keeps the save and the pic_painting_first
                    // event from repeating here.
                    if (drawable.firstPaint) {
                        drawable.savePainting();
                        Analytics.logEventWithValue(drawable.context, "pic_painting_first",
                                AppConfig2.pictureCategory + "," + AppConfig2.pictureIndex);
                        drawable.firstPaint = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // These lines run after the try block even when it caught an exception, such as
                // one from Color.parseColor on a color string it cannot read.
                drawable.invalidateSelf();
                Analytics.logEvent(paintGame.getApplicationContext(), "brush_use");
                d.c0.Utils.changeBuckets(-1);
                paintGame.bucketCountText.setText(d.c0.Utils.bucketCount(paintGame.getApplicationContext()));
            }
        }
    }
}
