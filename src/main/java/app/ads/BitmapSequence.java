/*
 * Hands out a fixed list of bitmaps in order through the ItemSequence interface, and start, finish
 * and release do nothing. It keeps the caller's list itself, and index only moves forward, so
 * calling next more than size() times runs past the list's end.
 */
package app.ads;

import android.graphics.Bitmap;

import app.sequence.ItemSequence;

import java.util.List;

public class BitmapSequence implements ItemSequence<Bitmap> {

    public int index = 0;

    public final List<Bitmap> bitmaps;

    public BitmapSequence(List<Bitmap> bitmaps) {
        this.bitmaps = bitmaps;
    }

    @Override
    public void finish() {
        // do nothing
    }

    @Override
    public void start() {
        // do nothing
    }

    @Override
    public int size() {
        return bitmaps.size();
    }

    @Override
    public Bitmap next() {
        Bitmap next = bitmaps.get(index);
        index++;
        return next;
    }

    @Override
    public void release(Bitmap bitmap) {
        // do nothing
    }
}
