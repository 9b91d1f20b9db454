/*
 * Robolectric tests of the Home activity as a user meets it: the loading gate, the three bottom
 * tabs and their pages, the badge, the privacy notice, the stored server config, opening pictures
 * from lists, and the double back press. Each test gets a fresh content server on a free port and
 * a bound download service. Every Home a test launches is kept in started and taken through pause,
 * stop and destroy afterwards. start runs four seconds of main-looper time, waitFor adds real
 * sleeps for answers from other threads, and tap and assertOpened check which screen a click
 * starts.
 */
package butterfly.coloring.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.Prefs;
import app.coloring.handlers.dialog.PrivacyDialog;
import app.ui.MoreFragment;
import app.ui.ListFragment;
import app.ui.TabsFragment;
import butterfly.coloring.book.item.AppConfig;
import butterfly.coloring.book.item.CategoryData;
import butterfly.coloring.book.orm.PaintingStatusItem;
import d.c0.Utils;
import e.a.a.db.BoxStoreHelper;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Controllers of every Home launched in the running test, so that stop can tear each one down.
     */
    private final List<ActivityController<Home>> started = new ArrayList<>();
    private HttpServer server;

    /**
     * The content server and the bundled categories, as on a first start; the application's init
     * thread, which opens the store, has finished.
     */
    @Before
    public void firstStart() throws Exception {
        server = ContentServer.start(0, new File("stubs/server"));
        System.setProperty("content.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        bindDownloadService();
        // The shared category singleton is emptied before each test, so no categories carry over
        // into Home's load.
        CategoryData.getInstance().setCategories(new ArrayList<>());
    }

    /**
     * Robolectric binds no service by itself: the download service is bound as a device would, once
     * the application's init thread has finished (it resets FileDownloader's database holder, and a
     * service bound before then is left without a database).
     */
    public static void bindDownloadService() throws InterruptedException {
        // Waits for each thread whose current stack has a PaintColorApp frame; a thread outside
        // that code at this moment is not waited for, and joining a finished thread returns at
        // once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement element : thread.getStackTrace()) {
                if (element.getClassName().equals(PaintColorApp.class.getName())) {
                    thread.join();
                }
            }
        }
        // Registers the service's binder under its component name, so a bindService call for that
        // component gets this binder.
        ComponentName service = new ComponentName(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(service,
                Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(new Intent()));
    }

    @After
    public void stop() {
        for (ActivityController<Home> controller : started) {
            // Pause, stop and destroy, in lifecycle order, for each launched Home.
            controller.pause().stop().destroy();
        }
        server.stop(0);
    }

    /**
     * Starts Home as the launcher does and runs its messages past the list gate.
     */
    Home start() {
        Home home = launch();
        idle(4);
        return home;
    }

    Home launch() {
        // setup runs the activity through create, start and resume; the controller is kept so that
        // teardown reaches it.
        started.add(Robolectric.buildActivity(Home.class).setup());
        return started.get(started.size() - 1).get();
    }

    /**
     * Advances the main looper's clock by that many seconds and runs each task that falls due;
     * idle(0) runs only the tasks already due.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Runs the main looper until the content server's answer has arrived.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep followed by a looper pass, about 5 seconds, before
        // the assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(0);
        }
        assertTrue(done.getAsBoolean());
    }

    static void tap(RecyclerView list, int position) {
        // The holder for that position must already be bound, or the lookup gives null.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.coverImage).performClick();
    }

    static void assertOpened(Home home, String itemId) {
        // Takes the next started intent off the queue, so successive calls check successive
        // launches.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals("butterfly.coloring.book.PaintGame", intent.getComponent().getClassName());
        assertEquals(itemId, intent.getStringExtra("itemId"));
    }

    @Test
    public void thePagesShowAfterTheGateWithThreeTabs() {
        Home home = launch();
        // Before any looper time passes, the content stays hidden behind the gate.
        assertEquals(View.GONE, home.findViewById(R.id.content_layout).getVisibility());
        // Four seconds of looper time are enough for the gate to lift.
        idle(4);
        assertEquals(View.GONE, home.findViewById(R.id.header_loading).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.content_layout).getVisibility());
        assertEquals(3, home.bottomNavigation.getChildCount());
        assertEquals(3, home.pagerAdapter.getCount());
        assertEquals(0, home.viewPager.getCurrentItem());
    }

    @Test
    public void aTabShowsItsPageAndTheThirdCarriesTheBadge() throws Exception {
        Home home = start();
        // Clicks the second tab's view; idle(0) runs what the click posted before the pager is
        // checked.
        home.bottomNavigation.getChildAt(1).performClick();
        idle(0);
        assertEquals(1, home.viewPager.getCurrentItem());
        assertSame(home.pagerAdapter.getFragment(1), home.currentPage);
        TabsFragment tabs = (TabsFragment) home.currentPage;
        assertEquals(3, tabs.tabLayout.getTabCount());
        // Selecting the third inner tab moves the inner pager to index 2.
        tabs.tabLayout.getTabAt(2).select();
        assertEquals(2, tabs.viewPager.getCurrentItem());

        // The server's list has one new app.
        TextView badge = home.bottomNavigation.getChildAt(2).findViewById(R.id.tab_badge);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void thePrivacyNoticeShowsOnEachStartUntilAccepted() {
        start();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof PrivacyDialog && notice.isShowing());
        // Cancelling is not accepting, so the next start shows the notice again.
        notice.cancel();

        Home home = start();
        notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof PrivacyDialog && notice.isShowing());
        // Accepting closes the notice and stores 1 under the privacy key.
        notice.findViewById(R.id.dialog_first).performClick();
        assertFalse(notice.isShowing());
        assertEquals(1, Prefs.getInt(home, "sp:privacy:show", 0));

        start();
        // After acceptance no new dialog is made, so the latest one is still the earlier notice.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void theServersConfigIsStoredAndReadAtTheNextStart() throws Exception {
        Home home = start();
        // Right after the first start the mediation is still admob.
        assertEquals("admob", AppConfig.getIns().getMediation());
        // The file must hold the server's config text exactly, trailing newline included.
        waitFor(() -> "{\"mediation\": \"server\"}\n".equals(Utils.readFile(home, "config.dat")));
        // A new launch reads the stored file, so the mediation becomes the server's.
        launch();
        assertEquals("server", AppConfig.getIns().getMediation());
    }

    @Test
    public void aPictureOpensFromTheCategoryList() {
        Home home = start();
        // The first page is a MoreFragment, whose first cell opens picture 001.
        MoreFragment more = (MoreFragment) home.pagerAdapter.getFragment(0);
        tap(more.recyclerView, 0);
        assertOpened(home, "15b15butterfly001");
    }

    @Test
    public void aPictureOpensFromTheStatusList() {
        Home home = start();
        // The two items are stored after start, one in progress and one completed, and the second
        // tab is then opened to list them.
        for (String status : new String[] {"painting", "completed"}) {
            PaintingStatusItem item = new PaintingStatusItem();
            item.setItemId(status.equals("painting") ? "15b15butterfly002" : "15b15butterfly003");
            item.setStatus(status);
            BoxStoreHelper.put(PaintingStatusItem.class, item);
        }
        home.bottomNavigation.getChildAt(1).performClick();
        idle(0);
        TabsFragment tabs = (TabsFragment) home.currentPage;
        // The first inner list shows the in-progress item, which opens in PaintGame.
        tap(((ListFragment) tabs.pagerAdapter.getFragmentAt(0)).recyclerView, 0);
        assertOpened(home, "15b15butterfly002");

        // A completed picture opens its result screen.
        tabs.tabLayout.getTabAt(1).select();
        idle(0);
        // The second inner list holds the completed item, whose tap starts PaintOKActivity instead
        // of PaintGame.
        tap(((ListFragment) tabs.pagerAdapter.getFragmentAt(1)).recyclerView, 0);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PaintOKActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("15b15butterfly003", intent.getStringExtra("itemId"));
    }

    @Test
    public void aSecondBackPressWithinThreeSecondsExits() {
        Home home = start();
        home.onBackPressed();
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());

        // Allows every permission check but turns System.exit into a SecurityException carrying
        // its status, so the test process keeps running.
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
            // A second press right after the first is expected to call System.exit(0), which the
            // trap turns into an exception instead of ending the JVM.
            home.onBackPressed();
            fail("the second press did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // Removed in finally so that later tests run without the trap.
            System.setSecurityManager(null);
        }
        // The activity must also be finishing after the exit call.
        assertTrue(home.isFinishing());
    }
}
