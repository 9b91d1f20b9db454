package app.coloring.callbacks;

/**
 * Load result: -1 retry, -2 abort, any other code loaded.
 */
public interface ResultCallback {
    void onResult(int code, String message);
}
