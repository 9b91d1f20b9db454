/*
 * Checks that starting the real application runs its background setup to the end. The test polls
 * until FileDownloader's context is this app, then checks the database store, the analytics
 * trackers and one receiver registration. Statics persist between tests, so it inspects only the
 * state this app added.
 */
package butterfly.coloring.book;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.analytics.Analytics;
import app.analytics.AnalyticsTracker;
import app.analytics.FirebaseTracker;
import app.analytics.FlurryTracker;
import app.coloring.handlers.receiver.ReceiverRegistry;
import e.a.a.db.BoxStoreHelper;

@RunWith(RobolectricTestRunner.class)
public class PaintColorAppTest {

    @Test
    public void initThreadRunsToTheEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PaintColorApp);
        // FileDownloader is set up last; statics are shared with earlier tests, so wait for this app.
        long deadline = System.currentTimeMillis() + 10000;
        // Polls every 20 ms for up to 10 s of real time; if the deadline passes, the assertSame
        // below fails instead of the test hanging.
        while (FileDownloadHelper.getAppContext() != app && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertSame(app, FileDownloadHelper.getAppContext());
        assertNotNull(BoxStoreHelper.store);
        // Each start adds a Flurry and a Firebase tracker; the last pair is this app's.
        List<AnalyticsTracker> trackers = Analytics.instance.trackers;
        // A count of at least two that is also even means only whole Flurry and Firebase pairs
        // were added; an odd count would mean a start added just one of them.
        assertTrue(trackers.size() >= 2 && trackers.size() % 2 == 0);
        // The second-to-last tracker must be a FlurryTracker built with this app's context, which
        // ties the last pair to this start.
        assertSame(app, ((FlurryTracker) trackers.get(trackers.size() - 2)).context);
        assertTrue(trackers.get(trackers.size() - 1) instanceof FirebaseTracker);
        assertTrue(ReceiverRegistry.getInstance().entries.containsKey("com.receive.refreash.myart.fragment"));
    }
}
