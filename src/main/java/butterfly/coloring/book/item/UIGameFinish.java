package butterfly.coloring.book.item;

/**
 * Posted when a picture is completed; count is the number of completed pictures.
 */
public class UIGameFinish {
    private final int count;

    public UIGameFinish(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
