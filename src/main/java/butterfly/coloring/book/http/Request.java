/*
 * Runs GET requests on a shared thread pool and gives the body or the error to a Callback on that
 * pool thread, not on the main thread. Each failure is also kept in failed under its path and
 * posted on the EventBus.
 */
package butterfly.coloring.book.http;

import android.text.TextUtils;

import app.ads.Analytics;
import app.coloring.handlers.network.ConfigRequest;

import butterfly.coloring.book.R;
import butterfly.coloring.book.item.DataResponseEvent;

import d.c0.Utils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * GETs files of the content server off the main thread. The server's address is the system property
 * content.url, else the string content_url.
 */
public class Request {
    /**
     * A cached pool: concurrent requests each get a thread, and idle threads are reused.
     */
    public static final ExecutorService client = Executors.newCachedThreadPool();
    public static final String MORE_URL = "more.json";
    /**
     * Requests that failed, by path, until RetryRunnable sends them again.
     */
    public static final Map<String, Callback> failed = new ConcurrentHashMap<>();

    public interface Callback {
        void onSuccess(String content);

        void onFailure(int errorCode, String errorMessage);
    }

    public static String buildUrl(String path) {
        String base = System.getProperty("content.url");
        // An unset or empty property falls back to the resource string. The path is appended as
        // is, so any separator must already end the base.
        return (TextUtils.isEmpty(base) ? Analytics.context.getString(R.string.content_url) : base) + path;
    }

    public static void send(String path, Callback callback) {
        send(client, path, callback);
    }

    public static void send(ExecutorService client, ConfigRequest request) {
        // The ConfigRequest is itself the callback, fetched at ConfigRequest.PATH.
        send(client, ConfigRequest.PATH, request);
    }

    private static void send(ExecutorService client, String path, Callback callback) {
        client.execute(() -> {
            String content;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(buildUrl(path)).openConnection();
                // Any status other than 200 is reported with that code and message, and the body
                // is not read.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    fail(path, callback, connection.getResponseCode(), connection.getResponseMessage());
                    return;
                }
                content = Utils.read(connection.getInputStream());
            } catch (Exception e) {
                // Any exception, such as a malformed URL or an I/O error, is reported as code -1
                // with the exception text.
                fail(path, callback, -1, e.toString());
                return;
            }
            callback.onSuccess(content);
        });
    }

    /**
     * Home logs the event under its dot name and may hand it to RetryRunnable.
     */
    private static void fail(String path, Callback callback, int code, String msg) {
        // The callback is told first. A later failure of the same path replaces its entry. Example
        // message: "more.json:404:Not Found".
        callback.onFailure(code, msg);
        failed.put(path, callback);
        EventBus.getDefault().post(new DataResponseEvent("com.receive.data.fail", path, "request_fail", path + ":" + code + ":" + msg));
    }
}
