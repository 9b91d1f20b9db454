package app.ads;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.analytics.AnalyticsTracker;
import app.ui.updates.PaintingUpdateListener;
import butterfly.coloring.book.PaintGame;
import butterfly.coloring.book.PaintOKActivity;
import butterfly.coloring.book.R;
import d.c0.Utils;

/**
 * Static analytics and navigation helpers. Events go to the trackers of app.analytics.Analytics.
 */
public class Analytics {

    /**
     * The application context, for broadcasts sent without one.
     */
    public static Context context;

    public static void logEvent(Context context, String event) {
        // A copy: the init thread may still be adding trackers.
        for (AnalyticsTracker tracker : app.analytics.Analytics.instance.trackers.toArray(new AnalyticsTracker[0])) {
            tracker.logEvent(event);
        }
    }

    public static void logEventWithValue(Context context, String event, String value) {
        logEvent(context, event + ":" + value);
    }

    /**
     * Sends the action to the app's own receivers.
     */
    public static void sendBroadcast(String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    public static int dpToPx(Context context, float dp) {
        return Utils.dpToPx(context, dp);
    }

    public static String stackTraceOf(Exception e) {
        StringWriter writer = new StringWriter();
        e.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }

    /**
     * The store that installed the app, or "unknown".
     */
    public static String getChannel(Context context) {
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "unknown" : installer;
    }

    /**
     * Opens the system settings page of this app (permissions, notifications), with newTask in a task of its own.
     */
    public static void openPage(Activity activity, boolean newTask) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        activity.startActivity(intent);
    }

    /**
     * Opens the coloring screen for a picture; listener reloads the list it was opened from after
     * each save. A completed picture opens its result screen, which replays it.
     */
    public static void openPainting(Activity activity, String itemId, boolean completed, PaintingUpdateListener listener) {
        PaintGame.refreshListener = listener;
        Class<?> screen = completed ? PaintOKActivity.class : PaintGame.class;
        activity.startActivity(new Intent(activity, screen).putExtra("itemId", itemId));
    }

    /**
     * Whether pictures may be written to shared storage (always from Android 10). If not, asks for it
     * with request code what (0 download, 1 share) and returns false.
     */
    public static boolean checkAccess(Activity activity, int what) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT >= 29
                || ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{permission}, what);
        return false;
    }

    /**
     * Reports the day of the first finished picture once; force reports it again.
     */
    public static void scheduleSync(Context context, boolean force) {
        if (force || !Prefs.getBoolean(context, "sp:sync:done", false)) {
            logEventWithValue(context, "first_finish", Prefs.getString(context, "sp:year:month:day"));
            Prefs.putBoolean(context, "sp:sync:done", true);
        }
    }

    /**
     * Asks for a rating of up to stars; goodStars or more opens the app's store page.
     */
    public static void showRatingDialog(final Activity activity, final int goodStars, int stars, boolean cancelable) {
        final RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(stars);
        ratingBar.setStepSize(1);
        FrameLayout frame = new FrameLayout(activity);
        frame.addView(ratingBar, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        new AlertDialog.Builder(activity).setTitle(R.string.rate_title).setView(frame).setCancelable(cancelable)
                .setNegativeButton(R.string.rate_later, null)
                .setPositiveButton(R.string.rate_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (ratingBar.getRating() >= goodStars) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).show();
    }
}
