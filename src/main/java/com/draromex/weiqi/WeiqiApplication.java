package com.draromex.weiqi;

import android.app.Application;

import io.paperdb.Paper;

/**
 * Initialises Paper, where the ad show times, the dislike keys and the ad-free flag are kept.
 */
public class WeiqiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Paper.init(this);
    }
}
