/*
 * Renders and edits one picture's painting. Filled paths are painted for good into bitmap, and
 * draw lays grey outlines of every path over it, then number labels for the paths still unfilled,
 * shading those of currentColor. fillAt and setFilledIds both go through fill, which records the
 * id, paints the bitmap and removes the path from the data store's indexes. savePainting writes a
 * PNG and a status record whose percent counts completed regions against all regions. currentColor
 * must be set before fillAt can fill anything.
 */
package app.coloring.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.ads.VibrationHelper;
import app.coloring.callbacks.CountListener;
import app.coloring.callbacks.ResultCallback;
import butterfly.coloring.book.PaintGame;
import butterfly.coloring.book.orm.PaintingStatusItem;
import d.c0.Utils;
import e.a.a.db.BoxStoreHelper;

/**
 * Draws a picture: the filled regions (kept in bitmap), every outline, and the numbers of the regions
 * still to fill; those of the current color are shaded.
 */
public class PaintDrawable extends Drawable {

    public final Context context;
    public final PaintDataStore dataStore;
    public final String itemId;
    public final Bitmap bitmap;
    public final Canvas canvas;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String currentColor;
    public String filledIds = "";
    public String finishedColors = "";
    public String allSortColors;
    public boolean firstPaint = true;
    public int hintIndex = -1;
    public int paintedCount;
    public CountListener progressListener;
    public PaintGame.ColorFinishedHandler colorFinishedListener;
    /**
     * Hears each save: the percent painted, or -1 when it failed.
     */
    public ResultCallback saveListener;

    public PaintDrawable(Context context, PaintDataStore dataStore, String itemId) {
        this.context = context;
        this.dataStore = dataStore;
        this.itemId = itemId;
        // The bitmap has the picture's own size; a zero width or height from the JSON makes
        // createBitmap throw.
        bitmap = Bitmap.createBitmap(dataStore.width, dataStore.height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        // Starts white, so unfilled areas show and save as white.
        canvas.drawColor(Color.WHITE);
    }

    /**
     * Fills the saved regions again, in their order.
     */
    public void setFilledIds(String ids) {
        // Only paths still in their colour list are filled, so a repeated or already filled id is
        // not counted twice.
        for (PaintDataStore.PathItem item : dataStore.pathsOf(ids)) {
            if (dataStore.colorMap.get(item.color).remove(item)) {
                fill(item);
            }
        }
        // If any saved id was restored, filledIds is non-empty and the first tap after a resume
        // does not trigger the early save.
        firstPaint = filledIds.isEmpty();
    }

    /**
     * Fills the region of the current color at x, y of the picture; another color's region stays.
     */
    public boolean fillAt(float x, float y) {
        // null when currentColor is unset or has no regions; a finished colour has an empty list,
        // so nothing matches.
        List<PaintDataStore.PathItem> items = dataStore.colorMap.get(currentColor);
        if (items == null) {
            return false;
        }
        for (PaintDataStore.PathItem item : items) {
            // Coordinates are truncated to whole pixels, and where paths overlap the first one in
            // list order wins.
            if (item.region.contains((int) x, (int) y)) {
                // Removing during the loop works only because the method returns right after.
                items.remove(item);
                fill(item);
                VibrationHelper.playFeedback(context, 20);
                if (progressListener != null) {
                    progressListener.addProgress(1);
                }
                // finishedColors gains "code;" only when a listener is set.
                if (items.isEmpty() && colorFinishedListener != null) {
                    finishedColors = finishedColors + currentColor + ";";
                    colorFinishedListener.onColorFinished(currentColor);
                }
                // The first fill of a fresh picture is saved at once, so a status record exists
                // from that point.
                if (firstPaint) {
                    firstPaint = false;
                    savePainting();
                }
                invalidateSelf();
                return true;
            }
        }
        return false;
    }

    public void fill(PaintDataStore.PathItem item) {
        // Ids build up as "12,15,", the form pathsOf reads back.
        filledIds = filledIds + item.id + ",";
        drawFilled(item);
        // The group built in PaintDataStore must exist; once its last path is removed, markFilled
        // counts the region.
        dataStore.pathsById.get(Utils.pathId(item.key)).remove(item);
        markFilled(Utils.pathId(item.key));
    }

    public void drawFilled(PaintDataStore.PathItem item) {
        fillPaint.setColor(Color.parseColor(item.color));
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(item.path, fillPaint);
        fillPaint.setStyle(Paint.Style.STROKE);
        // Stroking the same path in the fill colour widens the fill by 1.25 px on each side.
        fillPaint.setStrokeWidth(2.5F);
        canvas.drawPath(item.path, fillPaint);
    }

    /**
     * Counts a region once its last path is filled.
     */
    public void markFilled(Integer key) {
        // Example: a key with paths 3 and 4; filling 3 leaves one path and counts nothing, filling
        // 4 empties the list and adds one.
        if (dataStore.pathsById.get(key).isEmpty()) {
            paintedCount++;
        }
    }

    /**
     * Writes the painting to filesDir/itemId/1.data and its status: filled ids, percent, "completed"
     * at 100%, colors and save path.
     */
    public void savePainting() {
        try {
            String savePath = Utils.savedPaintingPath(context, itemId);
            new File(savePath).getParentFile().mkdirs();
            // A fresh bitmap gets the fills plus outlines, so the saved image matches the screen
            // without numbers or shading.
            Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            drawOutlines(new Canvas(out));
            FileOutputStream stream = new FileOutputStream(savePath);
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            PaintingStatusItem item = Utils.findPaintingStatus(itemId);
            if (item == null) {
                item = new PaintingStatusItem();
                item.setItemId(itemId);
            }
            // Regions, not paths, with integer division: 7 of 9 regions gives 77. A picture
            // without paths divides by zero, and the catch reports -1.
            int percent = paintedCount * 100 / dataStore.pathsById.size();
            item.setPercent(percent);
            // "completed" needs every region filled, since only then does the percent reach 100.
            item.setStatus(percent >= 100 ? "completed" : "painting");
            item.setFilledIds(filledIds);
            item.setPickColor(currentColor);
            item.setAllSortColor(allSortColors);
            item.setSavePath(savePath);
            BoxStoreHelper.put(PaintingStatusItem.class, item);
            if (saveListener != null) {
                saveListener.onResult(percent, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (saveListener != null) {
                saveListener.onResult(-1, e.getMessage());
            }
        }
    }

    public void drawOutlines(Canvas target) {
        target.drawBitmap(bitmap, 0, 0, null);
        // paint is shared with draw, so style, width and colour are set again before each use.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1F);
        paint.setColor(Color.GRAY);
        for (PaintDataStore.PathItem item : dataStore.paths) {
            target.drawPath(item.path, paint);
        }
    }

    @Override
    public void draw(Canvas target) {
        drawOutlines(target);
        paint.setTextSize(12F);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStyle(Paint.Style.FILL);
        for (List<PaintDataStore.PathItem> items : dataStore.colorMap.values()) {
            for (PaintDataStore.PathItem item : items) {
                // Matching ignores case, unlike the colorMap lookup by currentColor in fillAt.
                if (item.color.equalsIgnoreCase(currentColor)) {
                    paint.setColor(Color.LTGRAY);
                    target.drawPath(item.path, paint);
                }
                paint.setColor(Color.DKGRAY);
                // The label is the colour's 1-based place in colors: the third colour seen in the
                // JSON shows 3.
                target.drawText(String.valueOf(dataStore.colors.indexOf(item.color) + 1), item.center.x, item.center.y, paint);
            }
        }
    }

    /**
     * Alpha and colour filters are ignored; the picture is drawn the same way whatever is set.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        // Reported opaque because the bitmap starts filled with white.
        return PixelFormat.OPAQUE;
    }
}
