package butterfly.coloring.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Prefs;
import app.coloring.handlers.dialog.PrivacyDialog;
import app.ui.MoreFragment;
import app.ui.TabsFragment;
import butterfly.coloring.book.orm.PaintingStatusItem;
import e.a.a.db.BoxStoreHelper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Starts Home as the launcher does and runs its messages past the list gate.
     */
    static Home start() {
        awaitAppInit();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        idle(4);
        return home;
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Waits for the application's init thread, which opens the store.
     */
    static void awaitAppInit() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement element : thread.getStackTrace()) {
                if (element.getClassName().equals(PaintColorApp.class.getName())) {
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    static void tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.coverImage).performClick();
    }

    static void assertOpened(Home home, String itemId) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintGame.class.getName(), intent.getComponent().getClassName());
        assertEquals(itemId, intent.getStringExtra("itemId"));
    }

    @Test
    public void thePagesShowAfterTheGateWithThreeTabs() {
        awaitAppInit();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        assertEquals(View.GONE, home.findViewById(R.id.content_layout).getVisibility());
        idle(4);
        assertEquals(View.GONE, home.findViewById(R.id.header_loading).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.content_layout).getVisibility());
        assertEquals(3, home.bottomNavigation.getChildCount());
        assertEquals(3, home.pagerAdapter.getCount());
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test
    public void aTabShowsItsPageAndTheThirdCarriesTheBadge() {
        Home home = start();
        home.bottomNavigation.getChildAt(1).performClick();
        idle(0);
        assertEquals(1, home.viewPager.getCurrentItem());
        assertSame(home.pagerAdapter.getFragment(1), home.currentPage);
        TabsFragment tabs = (TabsFragment) home.currentPage;
        assertEquals(3, tabs.tabLayout.getTabCount());
        tabs.tabLayout.getTabAt(2).select();
        assertEquals(2, tabs.viewPager.getCurrentItem());

        TextView badge = home.bottomNavigation.getChildAt(2).findViewById(R.id.tab_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void thePrivacyNoticeShowsOnEachStartUntilAccepted() {
        start();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof PrivacyDialog && notice.isShowing());
        notice.cancel();

        Home home = start();
        notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof PrivacyDialog && notice.isShowing());
        notice.findViewById(R.id.dialog_first).performClick();
        assertFalse(notice.isShowing());
        assertEquals(1, Prefs.getInt(home, "sp:privacy:show", 0));

        start();
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPictureOpensFromTheCategoryList() {
        Home home = start();
        MoreFragment more = (MoreFragment) home.pagerAdapter.getFragment(0);
        tap(more.recyclerView, 0);
        assertOpened(home, "15b15butterfly001");
    }

    @Test
    public void aPictureOpensFromTheStatusList() {
        Home home = start();
        PaintingStatusItem item = new PaintingStatusItem();
        item.setItemId("15b15butterfly002");
        item.setStatus("painting");
        BoxStoreHelper.put(PaintingStatusItem.class, item);
        home.bottomNavigation.getChildAt(1).performClick();
        idle(0);
        TabsFragment tabs = (TabsFragment) home.currentPage;
        tap(((app.ui.ListFragment) tabs.pagerAdapter.getFragmentAt(0)).recyclerView, 0);
        assertOpened(home, "15b15butterfly002");
    }

    @Test
    public void aSecondBackPressWithinThreeSecondsExits() {
        Home home = start();
        home.onBackPressed();
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        SecurityManager exitTrap = new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        };
        System.setSecurityManager(exitTrap);
        try {
            home.onBackPressed();
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(null);
        }
        assertTrue(home.isFinishing());
    }
}
