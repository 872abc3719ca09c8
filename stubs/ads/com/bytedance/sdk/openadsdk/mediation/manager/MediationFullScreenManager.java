// Stand-in for the Pangle (CSJ) SDK: no real ad work is done.

package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationFullScreenManager {
    /**
     * Releases the ad's mediation resources; the stand-in holds none.
     */
    public void destroy() {
    }
}
