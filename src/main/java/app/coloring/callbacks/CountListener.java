/*
 * Callback given a number to add to a progress total.
 */
package app.coloring.callbacks;

public interface CountListener {
    void addProgress(int count);
}
