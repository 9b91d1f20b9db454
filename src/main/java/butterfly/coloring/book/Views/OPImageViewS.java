/*
 * Paints a colouring picture inside a View. setInputStream parses the data on a worker thread, and
 * onLoaded then builds the PaintDrawable and the palette entries on the main thread, and fit sizes
 * the picture to the view. The shared matrix maps picture coordinates to the screen: gestures
 * change it, taps are mapped back through its inverse, and onDraw applies it. Counts, play and the
 * progress listener depend on the picture having loaded.
 */
package butterfly.coloring.book.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import app.coloring.callbacks.CountListener;
import app.coloring.callbacks.ResultCallback;
import app.coloring.callbacks.ShowCallback;
import app.coloring.paint.PaintDataStore;
import app.coloring.paint.PaintDrawable;
import d.c0.Utils;

/**
 * The painting canvas: shows a PaintDrawable through matrix (pinch zooms, drag pans) and fills the
 * tapped region of the selected color.
 */
public class OPImageViewS extends View {

    public PaintDrawable paintDrawable;
    public PaintDataStore pathData;
    /**
     * Milliseconds AnimationThread sleeps after each region; startPlay(true) uses 0 instead.
     */
    public int playSpeed = 40;
    public AnimationThread animationThread;
    public String itemId;
    public String workDir;
    /**
     * The palette entries, filled on load (the palette adapter's list).
     */
    public List<PaintDataStore.ColorItem> colorItems = new ArrayList<>();
    /**
     * Holds ids given before loading so onLoaded can apply them; setFilledIds turns null into an
     * empty string.
     */
    public String filledIds = "";
    public ShowCallback autoPlayListener;
    /**
     * Maps picture coordinates to view coordinates; fit, focusOn and the gestures write it.
     */
    public final Matrix matrix = new Matrix();
    /**
     * Posts worker-thread results back to the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ScaleGestureDetector scaleDetector;
    public final GestureDetector gestureDetector;

    public OPImageViewS(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            public boolean onScale(ScaleGestureDetector detector) {
                // Scaling about the focus point keeps the spot between the fingers fixed on
                // screen.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // dx and dy are the movement since the previous scroll event, positive when the
                // finger moves left or up, so they are negated to move the picture with the
                // finger.
                matrix.postTranslate(-dx, -dy);
                invalidate();
                return true;
            }

            public boolean onSingleTapUp(MotionEvent e) {
                float[] point = {e.getX(), e.getY()};
                Matrix inverse = new Matrix();
                // Example: with scale 2 and offset (10, 20), a tap at (50, 60) maps to picture
                // point (20, 20).
                matrix.invert(inverse);
                inverse.mapPoints(point);
                // Taps before loading are not consumed; after loading, fillAt's result decides.
                return paintDrawable != null && paintDrawable.fillAt(point[0], point[1]);
            }
        });
    }

    /**
     * The picture of itemId: a downloaded one unpacked in workDir, else the bundled one.
     */
    public InputStream openPicture() throws IOException {
        File downloaded = new File(workDir, itemId + ".json");
        return downloaded.exists() ? new FileInputStream(downloaded) : getContext().getAssets().open("paint/" + itemId + ".json");
    }

    /**
     * Reads the picture off the main thread, then on the main thread calls back with 0 when it is
     * loaded, -1 when reading failed (retry) or -2 when the data is not a picture.
     */
    public void setInputStream(final InputStream picture, final ResultCallback callback) {
        new Thread() {
            public void run() {
                int code = 0;
                PaintDataStore data = null;
                try {
                    // An IOException becomes -1; any other exception while reading or parsing
                    // becomes -2. In both cases data stays null.
                    data = new PaintDataStore(Utils.read(picture));
                } catch (java.io.IOException e) {
                    code = -1;
                } catch (Exception e) {
                    code = -2;
                }
                final int result = code;
                final PaintDataStore loaded = data;
                mainHandler.post(new Runnable() {
                    public void run() {
                        if (loaded != null) {
                            // onLoaded runs before the callback, so the callback already sees
                            // paintDrawable and colorItems set.
                            onLoaded(loaded);
                        }
                        callback.onResult(result, null);
                    }
                });
            }
        }.start();
    }

    public void onLoaded(PaintDataStore data) {
        pathData = data;
        paintDrawable = new PaintDrawable(getContext(), data, itemId);
        // Together with verifyDrawable, this lets the drawable's invalidations redraw this view.
        paintDrawable.setCallback(this);
        // Applies ids stored by setFilledIds before the picture arrived.
        paintDrawable.setFilledIds(filledIds);
        colorItems.clear();
        for (String color : data.colors) {
            PaintDataStore.ColorItem item = new PaintDataStore.ColorItem();
            item.colorCode = color;
            // Numbers start at 1 and follow the order of data.colors.
            item.number = colorItems.size() + 1;
            // A colour whose region list is already empty starts out completed.
            item.completed = data.colorMap.get(color).isEmpty();
            colorItems.add(item);
        }
        fit();
    }

    /**
     * Shows the whole picture centered in the view.
     */
    public void fit() {
        // Before layout the width is 0 and the scale would be 0; onSizeChanged calls fit again
        // once the size is known.
        if (paintDrawable != null && getWidth() > 0) {
            // Example: a 500x800 picture in a 1080x1920 view gives min(2.16, 2.4) = 2.16, a
            // 1080x1728 image and a vertical offset of 96.
            float scale = Math.min(getWidth() / (float) pathData.width, getHeight() / (float) pathData.height);
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - pathData.width * scale) / 2, (getHeight() - pathData.height * scale) / 2);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each resize resets any zoom or pan to the fitted view.
        fit();
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Returning true for paintDrawable lets its invalidateSelf calls repaint this view;
        // otherwise they are ignored.
        return who == paintDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paintDrawable != null) {
            // save and restore keep the matrix from affecting anything drawn after the picture.
            canvas.save();
            canvas.concat(matrix);
            paintDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event, so a pinch and a pan can overlap. Returning true keeps
        // the rest of the gesture coming here.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Before the picture loads the ids wait for it; after, they are filled at once.
     */
    public void setFilledIds(String ids) {
        filledIds = ids == null ? "" : ids;
        if (paintDrawable != null) {
            paintDrawable.setFilledIds(filledIds);
            invalidate();
        }
    }

    /**
     * Orders the palette as the ';'-separated colors say (others last) and keeps that order for saving.
     */
    public void setAllSortColors(final String sortColors) {
        if (sortColors != null) {
            // Collections.sort is stable, so colours absent from sortColors keep their loaded
            // order at the end.
            Collections.sort(colorItems, new Comparator<PaintDataStore.ColorItem>() {
                public int compare(PaintDataStore.ColorItem a, PaintDataStore.ColorItem b) {
                    return Integer.compare(rank(sortColors, a.colorCode), rank(sortColors, b.colorCode));
                }
            });
        }
        // This runs even when sortColors is null, so the current order is still recorded. Example:
        // sortColors "b;a;" with items a, b, c ranks b at 0, a at 2 and c last, giving "b;a;c;".
        StringBuilder order = new StringBuilder();
        for (PaintDataStore.ColorItem item : colorItems) {
            order.append(item.colorCode).append(';');
        }
        // Before loading, colorItems is still sorted but the order string is dropped.
        if (paintDrawable != null) {
            paintDrawable.allSortColors = order.toString();
        }
    }

    public static int rank(String sortColors, String color) {
        // The rank is the character position of the first match; a colour not found gets
        // Integer.MAX_VALUE and sorts last.
        int index = sortColors.indexOf(color);
        return index < 0 ? Integer.MAX_VALUE : index;
    }

    public void selectColor(String color) {
        if (paintDrawable != null) {
            paintDrawable.currentColor = color;
            // Discards any hint position from the previous colour; before loading, the call does
            // nothing.
            paintDrawable.hintIndex = -1;
            invalidate();
        }
    }

    /**
     * True while the current color has regions left to fill.
     */
    public boolean hasSelectedColor() {
        if (paintDrawable == null || paintDrawable.currentColor == null) {
            return false;
        }
        List<PaintDataStore.PathItem> items = pathData.colorMap.get(paintDrawable.currentColor);
        return items != null && !items.isEmpty();
    }

    public int getAllPathCount() {
        // Zero until the picture loads; afterwards, the number of entries in pathsById.
        return paintDrawable == null ? 0 : pathData.pathsById.size();
    }

    public int getPaintedPathCount() {
        return paintDrawable == null ? 0 : paintDrawable.paintedCount;
    }

    public void setPaintProgressListener(CountListener listener) {
        // Call only after loading, since paintDrawable is used without a null check.
        paintDrawable.progressListener = listener;
    }

    /**
     * Zooms to twice the fitted size with the point of the picture in the middle of the view.
     */
    public void focusOn(PointF point) {
        // fit gives the base scale, so the result is twice the fitted size whatever the current
        // zoom. Example: fitted scale 2.16 becomes 4.32, and picture point (250, 400) in a
        // 1080x1920 view gets offset (-540, -768), landing at (540, 960).
        fit();
        float[] values = new float[9];
        matrix.getValues(values);
        float scale = values[Matrix.MSCALE_X] * 2;
        matrix.setScale(scale, scale);
        matrix.postTranslate(getWidth() / 2F - point.x * scale, getHeight() / 2F - point.y * scale);
        invalidate();
    }

    public void setAutoPlayListener(ShowCallback listener) {
        autoPlayListener = listener;
    }

    /**
     * Replays the filled regions one by one; all at once when skip is true.
     */
    public void startPlay(boolean skip) {
        // Each call starts a new thread, and only the latest is kept in animationThread.
        animationThread = new AnimationThread(pathData, skip ? 0 : playSpeed);
        animationThread.start();
    }

    /**
     * Clears the painting and fills the regions of filledIds again in order, waiting playSpeed ms
     * between them, then calls the auto play listener on the main thread.
     */
    public class AnimationThread extends Thread {
        /**
         * Captured at construction, so a later change to the view's pathData does not affect a
         * running replay.
         */
        public final PaintDataStore pathData;
        public final int playSpeed;

        public AnimationThread(PaintDataStore pathData, int playSpeed) {
            this.pathData = pathData;
            this.playSpeed = playSpeed;
        }

        @Override
        public void run() {
            // Clears the drawing first so the regions reappear one at a time.
            paintDrawable.canvas.drawColor(Color.WHITE);
            // The ids are read from the drawable when the replay starts, not from the view's
            // filledIds field.
            for (PaintDataStore.PathItem item : pathData.pathsOf(paintDrawable.filledIds)) {
                paintDrawable.drawFilled(item);
                // postInvalidate is used because invalidate must be called from the UI thread.
                postInvalidate();
                try {
                    Thread.sleep(playSpeed);
                } catch (InterruptedException e) {
                    // An interrupt ends the replay early without calling the listener.
                    return;
                }
            }
            // Reached only after every region is drawn. The listener is read on the main thread,
            // so one set after starting is still used.
            mainHandler.post(new Runnable() {
                public void run() {
                    if (autoPlayListener != null) {
                        autoPlayListener.execute();
                    }
                }
            });
        }
    }
}
