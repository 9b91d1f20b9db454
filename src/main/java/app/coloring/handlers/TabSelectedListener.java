/*
 * Keeps Home's pager and its current-page field in step with the tab selected in the bottom
 * navigation.
 */
package app.coloring.handlers;

import butterfly.coloring.book.Home;
import butterfly.coloring.book.tmbottomnavigation.BottomNavigation;

/**
 * Shows the page of the tapped bottom tab.
 */
public class TabSelectedListener implements BottomNavigation.OnTabSelectedListener {

    public final Home home;

    public TabSelectedListener(Home home) {
        this.home = home;
    }

    @Override
    public boolean onTabSelected(int position, boolean wasSelected) {
        // false switches pages without a scroll animation.
        home.viewPager.setCurrentItem(position, false);
        // The page record comes from the adapter at the same position, so tabs and pages must
        // share an order.
        home.currentPage = home.pagerAdapter.getFragment(position);
        return true;
    }
}
