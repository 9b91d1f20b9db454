/*
 * Reacts to nested scrolling inside a CoordinatorLayout. It accepts vertical scrolls only, then on
 * each pre-scroll animates the bar's translation to hide it below its own height or to show it at
 * 0.
 */
package butterfly.coloring.book.tmbottomnavigation;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import app.navigation.NavigationOffsetListener;

/**
 * Slides the bar out while the content scrolls down and back in while it scrolls up.
 */
public class AHBottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigation> {

    public BottomNavigation.TabUpdateListener tabUpdateListener;

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout parent, @NonNull BottomNavigation child,
                                       @NonNull View directTarget, @NonNull View target, int axes, int type) {
        // Returning false for horizontal scrolls means onNestedPreScroll is never called for them.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout parent, @NonNull BottomNavigation child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Nothing is put in consumed, so the scrolling child keeps the full dy. Each event starts
        // a new animation: dy above 0 hides the bar, and dy of 0 or below shows it.
        ViewCompat.animate(child).translationY(dy > 0 ? child.getHeight() : 0)
                .setUpdateListener(new NavigationOffsetListener(this)).start();
    }
}
