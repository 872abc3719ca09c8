// Stand-in for the Huawei HMS Ads SDK: no real ad work is done; init always succeeds.

package com.huawei.hms.ads;

import android.content.Context;

public final class HwAds {
    private HwAds() {
    }

    public static void init(Context context) {
    }
}
