package app.coloring.handlers.network;

import android.content.Context;

import butterfly.coloring.book.http.Request;

import java.io.FileOutputStream;

/**
 * Fetches the remote config and stores it as config.dat, which Home reads at the next start.
 */
public class ConfigRequest implements Request.Callback {
    public static final String PATH = "config.json";

    public final Context context;

    public ConfigRequest(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(String content) {
        try (FileOutputStream out = new FileOutputStream(context.getFilesDir() + "/config.dat")) {
            out.write(content.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
    }
}
