package app.coloring.handlers;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that consumes all touches, preventing them from reaching views underneath.
 */
public final class ConsumeTouchListener implements View.OnTouchListener {

    public static final ConsumeTouchListener INSTANCE = new ConsumeTouchListener();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks every touch as handled, so views underneath never receive it.
        return true;
    }
}
