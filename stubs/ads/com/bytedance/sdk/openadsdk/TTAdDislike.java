// Stand-in for the Pangle (CSJ) SDK: no real ad work is done.

package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    /**
     * The user's answer to an ad's dislike choices.
     */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
