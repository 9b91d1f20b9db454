/*
 * Covers the step after a picture is finished. finishPicture seeds regions 1 to 4, opens the game,
 * taps region 5 and presses the finish dialog's button. paintOK then checks that PaintOKActivity
 * was started for a result with request code 1 and the item id. The tests check interstitial
 * timing through the static AdManager.lastShownTime, the replay and palette toggle in
 * PaintOKActivity, and that its OK result closes the game.
 */
package butterfly.coloring.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdManager;
import app.ads.Analytics;
import app.coloring.paint.PaintDataStore;
import app.dialog.FinishDialog;
import butterfly.coloring.book.orm.PaintingStatusItem;
import e.a.a.db.BoxStoreHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PaintOKActivityTest {
    /**
     * The single picture used in every test; paintOK also checks that it is passed on as the
     * itemId extra.
     */
    private static final String ID = "15b15butterfly001";

    @Before
    public void init() {
        BoxStoreHelper.init(RuntimeEnvironment.getApplication());
        AdManager.initAdUnits();
        // lastShownTime is static, so it is reset before each test; otherwise a value left by an
        // earlier test would change whether an interstitial is due.
        AdManager.lastShownTime = 0;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Opens a picture with all but region 5 filled, fills it, and waits for the finish dialog's button. */
    private static PaintGame finishPicture() throws InterruptedException {
        // A status with regions 1 to 4 filled makes region 5 the last one, so one tap finishes the
        // picture.
        PaintingStatusItem item = new PaintingStatusItem();
        item.setItemId(ID);
        item.setFilledIds("1,2,3,4,");
        BoxStoreHelper.put(PaintingStatusItem.class, item);
        Activity list = Robolectric.setupActivity(Activity.class);
        Analytics.openPainting(list, ID, false, null);
        PaintGame game = Robolectric.buildActivity(PaintGame.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // Polls up to 200 times at 10 ms until the game reports that it has loaded, idling the
        // looper each round.
        for (int i = 0; i < 200 && !game.loaded; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(400);
        for (PaintDataStore.PathItem path : game.paintView.pathData.paths) {
            if (path.id == 5) {
                float[] point = {path.center.x, path.center.y};
                game.paintView.matrix.mapPoints(point);
                long now = SystemClock.uptimeMillis();
                game.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
                game.paintView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, point[0], point[1], 0));
            }
        }
        // 800 ms of looper time lets the finish sequence run and show its dialog.
        idle(800);
        FinishDialog dialog = (FinishDialog) ShadowDialog.getLatestDialog();
        // The finish dialog shows the bonus layout with a reward of "+1".
        assertEquals(View.VISIBLE, dialog.bonusLayout.getVisibility());
        assertEquals("+1", dialog.rewardText.getText().toString());
        dialog.finishButton.performClick();
        return game;
    }

    private static ShadowActivity.IntentForResult paintOK(PaintGame game) {
        // Takes the queued intent for a result from the game; the assertions fix its target class,
        // request code 1 and the item id extra.
        ShadowActivity.IntentForResult started = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(PaintOKActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals(ID, started.intent.getStringExtra("itemId"));
        return started;
    }

    @Test
    public void finishedPictureIsReplayedAndDoneClosesTheGame() throws Exception {
        // The last interstitial showed 5 s ago, so none is due.
        AdManager.lastShownTime = System.currentTimeMillis() - 5000;
        // Takes a snapshot so that an unchanged value afterwards shows no interstitial was shown.
        long shown = AdManager.lastShownTime;
        PaintGame game = finishPicture();
        assertEquals(shown, AdManager.lastShownTime);
        ShadowActivity.IntentForResult started = paintOK(game);
        idle(200);
        // The finish dialog has closed once the replay was started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        PaintOKActivity ok = Robolectric.buildActivity(PaintOKActivity.class, started.intent).setup().get();
        // PaintOKActivity sets paintDrawable once loading finishes; this polls for it up to 200
        // times at 10 ms, idling the looper each round.
        for (int i = 0; i < 200 && ok.paintView.paintDrawable == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle(500);
        assertEquals(View.GONE, ok.loadingView.getVisibility());
        assertEquals(View.VISIBLE, ok.paintView.getVisibility());
        // The toggle hides the palette while the replay runs; join waits up to 5 s for the
        // animation thread, and after it ends the palette is visible again with all five regions
        // painted.
        ok.toggleButton.performClick();
        assertEquals(View.GONE, ok.paletteView.getVisibility());
        ok.paintView.animationThread.join(5000);
        idle(10);
        assertEquals(View.VISIBLE, ok.paletteView.getVisibility());
        assertEquals(5, ok.paintView.getPaintedPathCount());

        ok.findViewById(R.id.done_button).performClick();
        idle(100);
        assertTrue(ok.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ok).getResultCode());
        // The test hands the activity's result back to the game itself; receiving it for request
        // code 1 makes the game finish.
        shadowOf(game).receiveResult(started.intent, shadowOf(ok).getResultCode(), shadowOf(ok).getResultIntent());
        assertTrue(game.isFinishing());
    }

    @Test
    public void dueInterstitialShowsBeforeTheReplay() throws Exception {
        // Home preloads the interstitial the "finish" placement shows.
        Activity home = Robolectric.setupActivity(Activity.class);
        // The loaded interstitial is what lets the later paintOK path raise lastShownTime above
        // the 0 set in init.
        AdManager.loadInterstitial(home, AdManager.getAdUnits(), "ad_inter_others", true, null);
        idle(10);
        PaintGame game = finishPicture();
        paintOK(game);
        // A nonzero value shows an interstitial was shown before the replay screen was started.
        assertTrue(AdManager.lastShownTime > 0);
    }

    @Test
    public void toggleHidesAndShowsThePalette() {
        // Opens the replay screen with only the item id and no prior finish; each click of the
        // toggle flips the palette between GONE and VISIBLE.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaintOKActivity.class).putExtra("itemId", ID);
        PaintOKActivity ok = Robolectric.buildActivity(PaintOKActivity.class, intent).setup().get();
        ok.toggleButton.performClick();
        assertEquals(View.GONE, ok.paletteView.getVisibility());
        ok.toggleButton.performClick();
        assertEquals(View.VISIBLE, ok.paletteView.getVisibility());
        ok.toggleButton.performClick();
        assertEquals(View.GONE, ok.paletteView.getVisibility());
    }
}
