package app.listener;

/**
 * Marks what a MoreDataAdapter hands its taps to.
 */
public interface Binder {
}
