/*
 * Sets up app-wide state at process start. It stores the install time, SDK level, version code,
 * toolbar height and channel in statics, runs SDK setup on a background thread, and creates an
 * app-open ad manager.
 */
package butterfly.coloring.book;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.services.DownloadMgrInitialParams;

import dinosaur.lemon.is.AppOpenManager;
import dinosaur.lemon.is.LemonApplication;

import app.coloring.config.AppConfig2;
import e.a.a.db.BoxStoreHelper;
import app.coloring.handlers.receiver.ReceiverRegistry;
import app.ads.Analytics;
import app.ads.Prefs;

import o.a.a.a.c_2;

public class PaintColorApp extends LemonApplication {
    static {
        // Runs once when the class loads, and only on API levels below 21.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate touches classes that may live there.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Analytics.context = getApplicationContext();
            // Writes back the stored value, so the first run saves the current millis and later
            // runs keep it unchanged.
            Prefs.putString(this, "p_app_install_time", Prefs.getString(this, "p_app_install_time", String.valueOf(System.currentTimeMillis())));
            AppConfig2.sdkVersion = Build.VERSION.SDK_INT;
            // Stays 0 when the package lookup fails.
            int versionCode = 0;
            try {
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            AppConfig2.versionCode = versionCode;
            AppConfig2.toolbarHeight = getResources().getDimensionPixelSize(R.dimen.toolbar_height);
            AppConfig2.setChannel(Analytics.getChannel(getApplicationContext()));

            // Moves SDK setup off the main thread, so onCreate goes on without waiting for it.
            startInitThread();

            new AppOpenManager(this, "ca-app-pub-0000000000000000/0000000002");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs each setup step in order inside one try, so a failure skips every later step. The
     * downloader gets 15000 ms connect and read timeouts.
     */
    private void initSdks() {
        try {
            ReceiverRegistry.getInstance().register(this);
            BoxStoreHelper.init(this);
            app.analytics.Analytics.getInstance().initTrackers(this);
            c_2.a().b(this);
            DownloadMgrInitialParams.InitCustomMaker maker = FileDownloader.setupOnApplicationOnCreate(this);
            maker.connectionCreator(
                    new FileDownloadUrlConnection.Creator(
                            new FileDownloadUrlConnection
                                    .Configuration()
                                    .connectTimeout(15000)
                                    .readTimeout(15000)
                    )
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void startInitThread() {
        Thread thread = new Thread(() -> {
            initSdks();
        });
        thread.start();
    }
}
