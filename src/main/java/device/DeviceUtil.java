package device;

import io.paperdb.Paper;

public final class DeviceUtil {
    private static final String AD_FREE_KEY = "ad_free";

    private DeviceUtil() {
    }

    /**
     * The stored ad-free flag; false until something stores true under it.
     */
    public static boolean isAdFree() {
        return Paper.book().read(AD_FREE_KEY, false);
    }
}
