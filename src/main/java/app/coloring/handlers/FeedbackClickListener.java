/*
 * Opens a mail composer for feedback when a view in the settings screen is clicked. The mail is
 * prefilled with a subject and with a body of app and device details, read from the activity's
 * resources, the build, AppUtils, Utils and Prefs.
 */
package app.coloring.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import app.coloring.handlers.util.AppUtils;
import app.ads.Prefs;

import butterfly.coloring.book.SettingActivity;

import butterfly.coloring.book.R;

import d.c0.Utils;

import java.util.Locale;

public final class FeedbackClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FeedbackClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // SENDTO with a mailto URI limits handlers to mail apps. If none is installed,
        // startActivity throws ActivityNotFoundException, which is caught below.
        Intent mailIntent = new Intent("android.intent.action.SENDTO");
        mailIntent.setData(Uri.parse("mailto:feedback@app.example"));
        mailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback");
        // Blank lines at the start leave room for the user's message above the delimited block.
        // The install-time line passes "notime" as the default for the p_app_install_time
        // preference.
        mailIntent.putExtra("android.intent.extra.TEXT", "\n\n\n\n\n-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text below-----------\nAppName:" + activity.getResources().getString(R.string.app_name) + "\n" + "Platform:" + "Android" + "\n" + "System Version:" + Build.VERSION.SDK_INT + "\n" + "Brand:" + Build.MODEL + "\n" + "AppVersion:" + AppUtils.getAppVersion(activity) + "\n" + "UserId:" + Utils.getUserId(activity) + "\n" + "Language:" + Locale.getDefault().getLanguage() + "\n" + "InstallData:" + Prefs.getString(activity, "p_app_install_time", "notime") + "\n" + "-----------please\u00a0don't\u00a0delete\u00a0this\u00a0text above-----------\n");
        try {
            activity.startActivity(mailIntent);
        } catch (ActivityNotFoundException e) {
            // Without a mail app the click only prints the stack trace, and nothing is shown to
            // the user.
            e.printStackTrace();
        }
    }
}
