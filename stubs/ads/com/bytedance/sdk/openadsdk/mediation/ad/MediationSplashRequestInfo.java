// Stand-in for the Pangle (CSJ) SDK: no real ad work is done, so the request is not kept.

package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * The network, slot and app of a splash request; the app subclasses it.
 */
public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String adnSlotId, String appId,
                                      String appKey) {
    }
}
