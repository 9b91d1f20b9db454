/*
 * A single no-argument action for a caller to run later.
 */
package app.coloring.callbacks;

public interface ShowCallback {
    void execute();
}
