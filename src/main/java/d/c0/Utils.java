package d.c0;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import butterfly.coloring.book.orm.PaintingStatusItem;
import butterfly.coloring.book.orm.UserAssets;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.ads.Prefs;
import e.a.a.db.BoxStoreHelper;
import e.a.a.db.PaintingStatusItemInfo;

import io.objectbox.Property;

/**
 * The app's own static helpers: logging, files, screen sizes, user assets and painting status.
 */
public class Utils {

    public static void log(String msg) {
        Log.d("coloring", String.valueOf(msg));
    }

    /**
     * Text of a bundled asset.
     */
    public static String readAsset(Context context, String assetName) {
        try {
            return read(context.getAssets().open(assetName));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Text of a file stored in the files folder, or null when there is none.
     */
    public static String readFile(Context context, String fileName) {
        File file = new File(context.getFilesDir(), fileName);
        if (!file.exists()) return null;
        try {
            return read(new FileInputStream(file));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String read(InputStream in) throws java.io.IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Today as year:month:day.
     */
    public static String today() {
        return new SimpleDateFormat("yyyy:MM:dd", Locale.US).format(new Date());
    }

    /**
     * True for VIP users: no ads, and the brush and hints are free.
     */
    public static boolean isVip(Context context) {
        return getUserAssets().getVip() > 0;
    }

    /**
     * True on the first day after install, when no interstitial is shown.
     */
    public static boolean isFirstDay(Context context) {
        String installTime = Prefs.getString(context, "p_app_install_time", "notime");
        try {
            return System.currentTimeMillis() - Long.parseLong(installTime) < 24 * 3600 * 1000L;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The user id, made once and kept in the preferences.
     */
    public static String getUserId(Context context) {
        String uid = Prefs.getString(context, "uid", "");
        if ("".equals(uid)) {
            uid = UUID.randomUUID().toString();
            Prefs.putString(context, "uid", uid);
        }
        return uid;
    }

    /**
     * The stored user assets; the first call stores the starting counts.
     */
    public static UserAssets getUserAssets() {
        List list = BoxStoreHelper.getAll(UserAssets.class);
        if (list != null && !list.isEmpty()) {
            return (UserAssets) list.get(0);
        }
        UserAssets assets = new UserAssets();
        assets.setHint(3);
        assets.setBucket(3);
        BoxStoreHelper.put(UserAssets.class, assets);
        return assets;
    }

    /**
     * Changes the bucket count by delta, never below zero.
     */
    public static void changeBuckets(int delta) {
        UserAssets assets = getUserAssets();
        assets.setBucket(Math.max(0, assets.getBucket() + delta));
        BoxStoreHelper.put(UserAssets.class, assets);
    }

    /**
     * Changes the hint count by delta, never below zero.
     */
    public static void changeHints(int delta) {
        UserAssets assets = getUserAssets();
        assets.setHint(Math.max(0, assets.getHint() + delta));
        BoxStoreHelper.put(UserAssets.class, assets);
    }

    public static String bucketCount(Context context) {
        return String.valueOf(getUserAssets().getBucket());
    }

    public static String hintCount(Context context) {
        return String.valueOf(getUserAssets().getHint());
    }

    /**
     * The path id of a path key.
     */
    public static int pathId(String key) {
        return Integer.parseInt(key.trim());
    }

    /**
     * Deletes a file of the picture's work folder.
     */
    public static void deleteFile(String workDir, String fileName) {
        new File(workDir, fileName).delete();
    }

    public static int screenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Pictures started and not completed ("My Art").
     */
    public static List<PaintingStatusItem> unfinishedPaintings() {
        return statusList(false);
    }

    /**
     * Completed pictures.
     */
    public static List<PaintingStatusItem> completedPaintings() {
        return statusList(true);
    }

    private static List<PaintingStatusItem> statusList(boolean completed) {
        List<PaintingStatusItem> list = new ArrayList<>();
        for (Object o : BoxStoreHelper.getAll(PaintingStatusItem.class)) {
            PaintingStatusItem item = (PaintingStatusItem) o;
            if ("completed".equals(item.getStatus()) == completed) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * The saved painting of a picture, shown as its thumbnail.
     */
    public static String savedPaintingPath(Context context, String itemId) {
        return new File(new File(context.getFilesDir(), itemId), "1.data").getAbsolutePath();
    }

    /**
     * The stored status of a picture, or null.
     */
    public static PaintingStatusItem findPaintingStatus(String itemId) {
        HashMap<Property, Object> params = new HashMap<>();
        params.put(PaintingStatusItemInfo.itemIdProperty, itemId);
        for (PaintingStatusItem item : BoxStoreHelper.query(PaintingStatusItem.class, params)) {
            if (itemId.equals(item.getItemId())) {
                return item;
            }
        }
        return null;
    }
}
