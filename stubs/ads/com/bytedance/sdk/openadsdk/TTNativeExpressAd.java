// Stand-in for the Pangle (CSJ) SDK: no real ad work is done.

package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager;

/**
 * A filled express (banner) ad; its view is a plain view, shown (onAdShow) when it is attached to
 * a window. No click or dislike ever happens.
 */
public class TTNativeExpressAd {
    private final MediationNativeManager mediationManager = new MediationNativeManager();
    private final View view;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context) {
        view = new View(context);
    }

    public MediationNativeManager getMediationManager() {
        return mediationManager;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View shown) {
                listener.onAdShow(shown, 1);
            }

            @Override
            public void onViewDetachedFromWindow(View shown) {
            }
        });
    }

    public void setDislikeCallback(Activity activity,
                                   TTAdDislike.DislikeInteractionCallback callback) {
    }

    public View getExpressAdView() {
        return view;
    }
}
