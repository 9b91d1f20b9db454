/*
 * Reports how much of an animated bottom navigation view is still on screen to the behavior's
 * tabUpdateListener on every animation frame, and skips the report when no listener is set.
 */
package app.navigation;

import android.view.View;

import butterfly.coloring.book.tmbottomnavigation.AHBottomNavigationBehavior;
import butterfly.coloring.book.tmbottomnavigation.BottomNavigation;

import androidx.core.view.ViewPropertyAnimatorUpdateListener;

public class NavigationOffsetListener implements ViewPropertyAnimatorUpdateListener {

    public final AHBottomNavigationBehavior behavior;

    public NavigationOffsetListener(AHBottomNavigationBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(View view) {
        BottomNavigation.TabUpdateListener tabUpdateListener = behavior.tabUpdateListener;
        if (tabUpdateListener != null) {
            // Visible height is measured height minus translation: 56 - 20.5 = 35.5, which the int
            // cast truncates to 35, and a fully slid-out view reports 0.
            float offset = view.getMeasuredHeight();
            offset -= view.getTranslationY();
            tabUpdateListener.onOffsetChanged((int) offset);
        }
    }
}
