/*
 * Fills the whole view with a horizontal gradient from startColor at the left edge to endColor at
 * the right.
 */
package butterfly.coloring.book.Views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * Preview of the shading: a left-to-right gradient between its two colours.
 */
public class ShadingEffectView extends View {
    public int startColor = 0xFFFFFFFF;
    public int endColor = 0xFF808080;
    private final Paint paint = new Paint();

    public ShadingEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader is rebuilt on each draw so the gradient spans the current width. CLAMP
        // repeats the end colours past either end.
        paint.setShader(new LinearGradient(0, 0, getWidth(), 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
