/*
 * Draws a round swatch in brushColor: a filled disc at 70% of half the shorter side, ringed by a
 * stroked circle whose radius grows with animatedValue. select and unselect animate that value
 * toward 1 or 0 over 150 ms.
 */
package butterfly.coloring.book.Views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.async.ColorPickAnimListener;

/**
 * A palette swatch: a disc of the brush color with a ring that grows while selected.
 */
public class ColorPickView extends View {

    public float animatedValue;
    public int brushColor = Color.GRAY;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushColor(int color) {
        brushColor = color;
        invalidate();
    }

    public Integer getBrushColor() {
        return brushColor;
    }

    public void select() {
        animateTo(1F);
    }

    public void unselect() {
        animateTo(0F);
    }

    /**
     * The animation always starts from the current animatedValue, not from 0 or 1.
     */
    public void animateTo(float value) {
        ValueAnimator animator = ValueAnimator.ofFloat(animatedValue, value);
        animator.setDuration(150);
        animator.addUpdateListener(new ColorPickAnimListener(this));
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 2F;
        // The style is set on each draw because the shared paint is left in FILL from the previous
        // draw.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(radius / 8);
        paint.setColor(brushColor);
        // Example: an 80 px wide view gives radius 40 and stroke 5, so the ring sits at 28 px (on
        // the disc edge) when unselected and at 36.8 px when selected, with its outer edge at 39.3
        // px, inside the view.
        canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, radius * (0.7F + 0.22F * animatedValue), paint);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(getWidth() / 2F, getHeight() / 2F, radius * 0.7F, paint);
    }
}
