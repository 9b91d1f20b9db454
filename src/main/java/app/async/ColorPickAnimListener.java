/*
 * Pushes each frame of a float animation into the given ColorPickView and asks it to redraw.
 */
package app.async;

import android.animation.ValueAnimator;

import butterfly.coloring.book.Views.ColorPickView;

public class ColorPickAnimListener implements ValueAnimator.AnimatorUpdateListener {
    public final ColorPickView view;

    public ColorPickAnimListener(ColorPickView view) {
        this.view = view;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast assumes a float animator; any other value type throws here.
        view.animatedValue = ((Float) animation.getAnimatedValue()).floatValue();
        view.invalidate();
    }
}
