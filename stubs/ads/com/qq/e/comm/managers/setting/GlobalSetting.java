// Stand-in for the GDT SDK: no real ad work is done, so the settings are not kept.

package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {
    private GlobalSetting() {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> settings) {
    }

    public static void setExtraUserData(Map<String, String> extras) {
    }
}
