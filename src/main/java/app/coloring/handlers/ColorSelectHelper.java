package app.coloring.handlers;

import butterfly.coloring.book.PaintGame;

/**
 * Helper class for color selection logic with smart scrolling.
 *
 * <p>This helper manages the color selection behavior, including:
 * <ul>
 *   <li>Setting the current paint color</li>
 *   <li>Updating the paint view</li>
 *   <li>Performing intelligent scrolling based on visibility</li>
 * </ul>
 */
public final class ColorSelectHelper {

    public final PaintGame paintGame;

    /**
     * Constructs a new color select helper.
     *
     * @param paintGame the paint game activity that manages the color selection
     */
    public ColorSelectHelper(PaintGame paintGame) {
        this.paintGame = paintGame;
    }

    /**
     * Selects a color and scrolls to the selected color's position.
     * Scrolls smoothly near the visible range, otherwise jumps to the position.
     *
     * @param color        the color to select
     * @param position     the position of the color in the palette
     * @param smoothScroll not used
     */
    public final void selectColor(String color, int position, boolean smoothScroll) {
        paintGame.currentColor = color;
        paintGame.paintView.selectColor(color);

        // The animated branch needs the position within 6 of both the first and last visible
        // items. Farther positions jump without animation.
        if (Math.abs(position - paintGame.firstVisiblePosition) <= 6
                && Math.abs(position - paintGame.lastVisiblePosition) <= 6) {
            int moveTo = -1;
            // This reveals a neighbor at the edges. With items 10 to 17 visible, choosing 16
            // scrolls to 18 and choosing 10 scrolls to 9. Choosing position 0 gives -1, so no
            // scroll happens.
            if (paintGame.lastVisiblePosition - position <= 1) {
                moveTo = paintGame.lastVisiblePosition + 1;
            } else if (position - paintGame.firstVisiblePosition < 1) {
                moveTo = position - 1;
            }

            if (moveTo >= 0) {
                paintGame.colorList.smoothScrollToPosition(moveTo);
            }
        } else {
            paintGame.colorList.scrollToPosition(position);
        }
    }
}
