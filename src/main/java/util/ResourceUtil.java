/*
 * Small static helpers over an Android Context: one reads a whole asset file into a UTF-8 String,
 * and the rest read the display's pixel size and density from its resources.
 */
package util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class ResourceUtil {
    private ResourceUtil() {
    }

    /**
     * The text of the assets file named key, or null when the app ships no such file.
     */
    public static String getConfigJson(Context context, String key) {
        try (InputStream in = context.getAssets().open(key)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The 4096-byte chunk size only sets how much is read per call; writing just the n
            // bytes each read returned keeps a short last read from adding stale buffer bytes.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales by the display density and rounds to the nearest pixel: 16 dp at density 2.75 gives
     * 44.
     */
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
