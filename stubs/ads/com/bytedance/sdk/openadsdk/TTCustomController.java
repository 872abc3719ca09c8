// Stand-in for the Pangle (CSJ) SDK: no real ad work is done, so no answer here is read.

package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;

import java.util.Map;

/**
 * The app's answers on what device data the SDK may use.
 */
public abstract class TTCustomController {
    public abstract boolean isCanUseLocation();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseWriteExternal();

    public abstract boolean alist();

    public abstract boolean isCanUseAndroidId();

    public abstract boolean isCanUsePermissionRecordAudio();

    public abstract boolean isCanUseWifiState();

    public abstract Map userPrivacyConfig();

    public abstract MediationPrivacyConfig getMediationPrivacyConfig();
}
