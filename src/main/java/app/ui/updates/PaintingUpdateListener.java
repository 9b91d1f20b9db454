package app.ui.updates;

/**
 * Reloads a painting list after a picture was opened from it.
 */
public interface PaintingUpdateListener {
    void onRefresh();
}
