// Part of the ad SDK stand-ins (stubs/ads), which do no real ad work.

package adsdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The switch of the ad SDK stand-ins in stubs/ads, which do no real ad work: a load fills only for
 * a code id set here, with its eCPM. GDT's bidding notices are kept here for tests to read.
 */
public final class AdFill {
    private static final Map<String, Integer> FILLS = new HashMap<>();

    /**
     * GDT win notices: code id -> the price sent with the notice.
     */
    public static final Map<String, Integer> wins = new HashMap<>();

    /**
     * GDT loss notices: code id -> the price sent with the notice.
     */
    public static final Map<String, Integer> losses = new HashMap<>();

    private AdFill() {
    }

    /**
     * Loads of codeId fill from now on, with an ad of that eCPM.
     */
    public static void fill(String codeId, int ecpm) {
        FILLS.put(codeId, ecpm);
    }

    /**
     * Back to the default: nothing fills and no notices are kept.
     */
    public static void reset() {
        FILLS.clear();
        wins.clear();
        losses.clear();
    }

    /**
     * The eCPM of codeId's ad, or null when its loads do not fill.
     */
    public static Integer ecpm(String codeId) {
        return FILLS.get(codeId);
    }
}
