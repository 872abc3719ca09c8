// Stand-in for the Pangle (CSJ) SDK: no real ad work is done, so no answer here is read.

package com.bytedance.sdk.openadsdk.mediation.init;

public abstract class MediationPrivacyConfig {
    public abstract boolean isLimitPersonalAds();

    public abstract boolean isProgrammaticRecommend();

    public abstract boolean isCanUseOaid();
}
