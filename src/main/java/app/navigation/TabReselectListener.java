/*
 * Click listener bound to one tab position; each click asks the navigation to reselect that tab,
 * passing true.
 */
package app.navigation;

import android.view.View;

import butterfly.coloring.book.tmbottomnavigation.BottomNavigation;

public class TabReselectListener implements View.OnClickListener {

    public final BottomNavigation navigation;
    /**
     * Position handed to reselectTab, fixed when the listener is created.
     */
    public final int index;

    public TabReselectListener(BottomNavigation navigation, int index) {
        this.navigation = navigation;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        navigation.reselectTab(index, true);
    }
}
