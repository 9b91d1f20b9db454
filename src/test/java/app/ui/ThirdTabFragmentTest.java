/*
 * Robolectric tests of the third tab's page against a local content server served from
 * stubs/server on a free port, whose address reaches the app through the content.url system
 * property. Every DataResponseEvent posted on the default EventBus during a test is collected in
 * failures. waitFor alternates main-looper idling with real sleeps so that results from background
 * threads get delivered. The tests cover the more-apps list and its store link, a retry after a
 * failed request, downloading and opening a remote picture, and the buy-VIP flow.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ads.Analytics;
import app.coloring.handlers.RetryRunnable;
import app.coloring.handlers.Tasks;

import butterfly.coloring.book.PaintGame;
import butterfly.coloring.book.HomeTest;
import butterfly.coloring.book.R;
import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.CategoryData;
import butterfly.coloring.book.item.CommonData;
import butterfly.coloring.book.item.DataResponseEvent;
import butterfly.coloring.book.item.MoreProvider;

import com.liulishuo.filedownloader.FileDownloader;

import com.sun.net.httpserver.HttpServer;

import d.c0.Utils;
import e.a.a.db.BoxStoreHelper;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ContentServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThirdTabFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<DataResponseEvent> failures = new ArrayList<>();
    private HttpServer server;
    private String base;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is built from the port chosen.
        server = ContentServer.start(0, new File("stubs/server"));
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("content.url", base);
        Analytics.context = app;
        BoxStoreHelper.init(app);
        // Empties the provider's shared list so the item counts checked come only from this test's
        // server answer.
        MoreProvider.getInstance().setMoreDataList(new ArrayList<>());
        // Registered here and unregistered in stopServer, so events reach only the instance of the
        // running test.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        EventBus.getDefault().unregister(this);
        server.stop(0);
    }

    @Subscribe
    public void onFailure(DataResponseEvent event) {
        failures.add(event);
    }

    @Test
    public void moreAppsComeFromTheServerAndATapOpensTheLink() {
        ThirdTabFragment page = show();
        // Two entries are expected from the stub server's more-apps answer.
        waitFor(() -> page.adapter.getItemCount() == 2);
        assertEquals("Ocean Coloring Book", page.adapter.items.get(0).getName());

        page.openApp(page.adapter.items.get(0).getPackageName(), page.adapter.items.get(0).getLink());
        Intent opened = shadowOf(app).getNextStartedActivity();
        // The first entry's link must open as a market intent for its package.
        assertEquals("market://details?id=ocean.coloring.book", opened.getDataString());
    }

    @Test
    public void failedRequestIsSentAgainByRetryRunnable() {
        // Points the requests under down/, where the test expects exactly one failure event whose
        // target is the more-apps URL.
        System.setProperty("content.url", base + "down/");
        ThirdTabFragment page = show();
        waitFor(() -> failures.size() == 1);
        assertEquals("com.receive.data.fail", failures.get(0).getAction());
        assertEquals(Request.MORE_URL, failures.get(0).getTarget());

        // Restores the working URL before the retry, so the resent request succeeds and fills the
        // list.
        System.setProperty("content.url", base);
        new RetryRunnable(failures.get(0)).run();
        waitFor(() -> page.adapter.getItemCount() == 2);
    }

    @Test
    public void remotePictureIsDownloadedAndOpened() throws Exception {
        FileDownloader.setupOnApplicationOnCreate(app);
        HomeTest.bindDownloadService();
        CommonData remote = new CommonData();
        remote.setItemId("15b15butterfly041");
        remote.setSrc(2);
        CategoryData.Category category = new CategoryData.Category();
        category.setDatas(Collections.singletonList(remote));
        // The load task sees a single category holding one item with src 2.
        CategoryData.getInstance().setCategories(Collections.singletonList(category));

        // Runs on the test thread; the picture's json file under its item folder shows that the
        // download has finished.
        Tasks.loadTask.run();
        File picture = new File(app.getFilesDir(), "15b15butterfly041/15b15butterfly041.json");
        waitFor(picture::exists);
        Activity list = Robolectric.setupActivity(Activity.class);
        Analytics.openPainting(list, "15b15butterfly041", false, null);
        // The intent that openPainting started is used to build PaintGame, so the game opens as it
        // would from a list.
        PaintGame game = Robolectric.buildActivity(PaintGame.class, shadowOf(list).getNextStartedActivity()).setup().get();
        waitFor(() -> game.loaded);
        assertEquals(1, game.paintView.getAllPathCount());
        // After loading, one path has been read and data.zip is no longer in the picture's folder.
        assertFalse(new File(picture.getParent(), "data.zip").exists());
    }

    @Test
    public void buyVipEndsUnpaidWithTheDialogClosed() {
        ThirdTabFragment page = show();
        page.getView().findViewById(R.id.buy_vip).performClick();
        assertEquals(page.loadingDialog, ShadowDialog.getLatestDialog());
        // Idling the main looper lets the purchase flow end; it must close the dialog and leave
        // the user without VIP.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.loadingDialog.isShowing());
        assertFalse(Utils.isVip(app));
    }

    private ThirdTabFragment show() {
        // A new activity for each call, so pages from different tests never share a fragment
        // manager.
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        ThirdTabFragment page = new ThirdTabFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of 20 ms of looper time plus 20 ms of real sleep, about 20 seconds in
        // all, before the assertion fails.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
