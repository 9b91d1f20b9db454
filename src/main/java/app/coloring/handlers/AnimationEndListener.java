/*
 * Callback given a colour code when an animation finishes.
 */
package app.coloring.handlers;

public interface AnimationEndListener {
    void onAnimationFinished(String colorCode);
}
