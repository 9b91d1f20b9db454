package app.coloring.handlers;

import android.content.Context;

import app.ads.Analytics;

import butterfly.coloring.book.http.Request;
import butterfly.coloring.book.item.CategoryData;
import butterfly.coloring.book.item.CommonData;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Tasks {
    /**
     * Run by Home 3 s after list entry: fetches the remote (src 2) pictures of the loaded
     * categories that are not in their work folder yet.
     */
    public static Runnable loadTask = () -> {
        for (CategoryData.Category category : CategoryData.getInstance().getCategories()) {
            for (CommonData data : category.getDatas()) {
                if (data.getSrc() == 2) {
                    download(Analytics.context, data.getItemId());
                }
            }
        }
    };

    /**
     * Downloads the picture's data.zip into filesDir/itemId and unpacks it there; the paint
     * screen deletes data.zip once it has loaded the picture.
     */
    public static void download(Context context, String itemId) {
        File dir = new File(context.getFilesDir(), itemId);
        if (new File(dir, itemId + ".json").exists()) return;
        FileDownloader.getImpl().create(Request.buildUrl(itemId + "/data.zip"))
                .setPath(new File(dir, "data.zip").getPath())
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void blockComplete(BaseDownloadTask task) {
                        try {
                            unzip(new File(task.getTargetFilePath()), dir);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
    }

    private static void unzip(File zip, File dir) throws Exception {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                // Entries land flat in the work folder, whatever folders their names carry.
                try (FileOutputStream out = new FileOutputStream(new File(dir, new File(entry.getName()).getName()))) {
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                }
            }
        }
    }
}
