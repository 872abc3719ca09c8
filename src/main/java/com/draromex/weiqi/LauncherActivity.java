/*
 * Wires the four entry buttons, then starts the ad SDK with the assets config. Init failure and
 * success both lead to showSplash, so the launch goes on either way. The rest hangs on the
 * splash's onAdClose: the splash container is hidden, the show times are reset, and the home ad
 * and banner are asked for.
 */
package com.draromex.weiqi;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import ads.AdManager;

import com.draromex.education.activity.other.JiqiaoActivity;
import com.draromex.education.activity.other.ShipinActivity;
import com.draromex.utillib.activity.BaseActivity;

import util.ResourceUtil;

/**
 * The app's start: the ad SDK is started, the splash shown over the screen, and once it closes
 * the home ads run and the four entries are offered.
 */
public class LauncherActivity extends BaseActivity {
    /**
     * The assets file with the local ad mediation config that AdManager.init reads.
     */
    static final String AD_CONFIG_KEY = "ad_config.json";

    private ViewGroup splashContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.launcher_activity);
        splashContainer = findViewById(R.id.splash_container);
        // The three video buttons open the same screen and differ only in the number they pass.
        findViewById(R.id.btn_jiqiao).setOnClickListener(v -> JiqiaoActivity.start(this));
        findViewById(R.id.btn_xinshou).setOnClickListener(v -> ShipinActivity.start(this, 1));
        findViewById(R.id.btn_rumen).setOnClickListener(v -> ShipinActivity.start(this, 2));
        findViewById(R.id.btn_jinjie).setOnClickListener(v -> ShipinActivity.start(this, 3));

        AdManager.getInstance().init(this, AD_CONFIG_KEY, new AdManager.InitCallback() {
            @Override
            public void onInitFailed() {
                showSplash();
            }

            @Override
            public void onSuccess() {
                showSplash();
            }
        });
    }

    private void showSplash() {
        AdManager.getInstance().showSplash(this, splashContainer, new AdManager.SplashCallback() {
            @Override
            public void onSplashLoadFinished() {
            }

            @Override
            public void onAdClose() {
                // If onAdClose never comes, the home ad and the banner are never asked for.
                onSplashClosed();
            }
        });
    }

    private void onSplashClosed() {
        splashContainer.setVisibility(View.GONE);
        AdManager manager = AdManager.getInstance();
        // resetHomeShowTime clears the show times of the keys kept by DislikeLockStore; both
        // resets run before the home ad is asked for.
        manager.resetHomeShowTime();
        manager.resetFeatureShowTime();
        // Both callbacks are empty, so nothing on this screen waits for the home ad.
        manager.showHomeAd(this, 1, new AdManager.AdCallback() {
            @Override
            public void onLoadFinished() {
            }

            @Override
            public void onAdClose() {
            }
        });
        // The banner gets the full screen width, and its cache key is the class's simple name plus
        // "-banner", that is "LauncherActivity-banner"; its result is ignored.
        manager.loadBanner(this, findViewById(R.id.banner_container),
                ResourceUtil.getScreenWidth(this), 0,
                LauncherActivity.class.getSimpleName() + "-banner", ad -> {
                });
    }
}
