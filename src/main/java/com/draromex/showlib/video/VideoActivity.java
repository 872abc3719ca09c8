/*
 * Plays one video in a VideoView. start() puts the id in the intent, onCreate reads it back, and
 * loadVideo asks the server for the detail on an io thread and handles the answer on the main
 * thread. The request goes into the base class's compositeDisposable and the loading dialog is up
 * from subscribe until the answer or the error. onDestroy stops playback, then the base dismisses
 * the dialog and disposes the request.
 */
package com.draromex.showlib.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;

import com.draromex.showlib.R;
import com.draromex.utillib.activity.BaseActivity;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiService;
import network.HttpManager;

/**
 * Plays one video: its detail comes from the server, and data.content is the video's URL.
 */
public class VideoActivity extends BaseActivity {
    /**
     * start() stores the id under this key and onCreate reads it back, so both must use the same
     * key.
     */
    private static final String EXTRA_VIDEO_ID = "videoId";
    private VideoView videoView;

    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtra(EXTRA_VIDEO_ID, videoId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_activity);

        Toolbar toolbar = findViewById(R.id.toolbar);
        initToolbar(toolbar);
        setSupportActionBar(toolbar);
        // The back arrow that initToolbar sets acts like the back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        videoView = findViewById(R.id.video_view);
        // getStringExtra gives null when the intent carries no id, and that null goes on to
        // getDetail as is.
        loadVideo(getIntent().getStringExtra(EXTRA_VIDEO_ID));
    }

    /**
     * Reads the video's detail and plays its URL; a code other than 200 leaves the screen empty.
     */
    private void loadVideo(String videoId) {
        HttpManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .getDetail(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding d here ties the request to the screen: BaseActivity.onDestroy
                        // disposes it, so onNext cannot reach videoView after the screen is gone.
                        compositeDisposable.add(d);
                        showLoading();
                    }

                    @Override
                    public void onNext(JsonObject response) {
                        dismissLoading();
                        // Any other code only closes the dialog; no toast and no retry.
                        if (response.get("code").getAsInt() == 200) {
                            String content = response.get("data").getAsJsonObject()
                                    .get("content").getAsString();
                            // The URL is played as soon as it is set; nothing waits for buffering.
                            videoView.setVideoPath(content);
                            videoView.start();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        // A failed request shows a toast and leaves the player empty; nothing
                        // retries it.
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Playback stops before super.onDestroy dismisses the dialog and disposes the request.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
