package config;

/**
 * The ad settings that AdManager and the banner listeners read. Enabled flags are 1 for on;
 * intervals and delays are in minutes. platform "jhdn" takes the HMS path, "ylh" the GDT path and
 * anything else the TTAdSdk path. appId "x" means not configured: AdManager.init then turns ads
 * off. A GDT id of three or more space-separated ids ("a b c") bids b and c, with a as fallback.
 */
public class AdConfig {
    public static String platform = "csj";
    public static String appId = "x";
    public static String splashId = "splash";
    public static String splashSlotCode = "splash_slot";
    public static String homeFullScreenId = "home_full_screen";
    public static String featureFullScreenId = "feature_full_screen";
    public static String bannerId = "banner";
    public static String feedId = "feed";

    public static int adEnabled = 1;
    public static int splashEnabled = 1;
    public static int homeFullScreenEnabled = 1;
    public static int featureFullScreenEnabled = 1;
    public static int bannerEnabled = 1;
    public static int feedEnabled = 1;

    public static int adIntervalMinutes = 30;
    public static int homeIntervalMinutes = 20;
    public static int homeStartDelayMinutes = 3;
    public static int homeResetOnLaunch = 0;
    public static int featureIntervalMinutes = 30;
    public static int featureStartDelayMinutes = 5;
}
