package butterfly.coloring.book.tmbottomnavigation.notification;

/**
 * The badge of one tab: an empty text hides it.
 */
public class AHNotification {
    public String text = "";
    public int textColor;
    public int backgroundColor;
}
