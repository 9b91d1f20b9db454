/*
 * Static settings shared across screens; nothing here is stored, so every value resets with the
 * process, and unset ints and booleans read as 0 and false.
 */
package app.coloring.config;

/**
 * Runtime settings shared by the screens.
 */
public class AppConfig2 {
    public static int cornerRadius = 12;
    public static boolean showBanner;
    public static String pictureCategory;
    public static int pictureIndex;
    public static boolean colorPickerShown;
    public static boolean firstTime;
    public static boolean fbShare;
    public static int sdkVersion;
    public static int versionCode;
    public static int toolbarHeight;
    public static String channel;

    public static void setChannel(String channel) {
        AppConfig2.channel = channel;
    }
}
