// Stand-in for the Huawei HMS Ads SDK: no real ad work is done.

package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
