/*
 * Shows a vertical list of content items for one of three levels, chosen by the "type" int passed
 * to start, with feed ads merged in by NativeAdAdapter. onCreate resolves type from saved state
 * first and then from the intent, maps it to a title and category id, and builds the adapter. It
 * then starts the ad load and loadVideos, each of which fills its own part of the adapter. Tapping
 * a row opens VideoActivity with the item id; tapping the row's menu icon opens a popup whose
 * action stores the item in VideoDao as marked for later. onDestroy destroys the adapter and each
 * ad that was loaded.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import ads.AdManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.google.android.material.textview.MaterialTextView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.showlib.R;
import com.draromex.showlib.databinding.VideoItemPopupBinding;
import com.draromex.showlib.db.entity.VideoData;
import com.draromex.showlib.video.VideoActivity;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.adapter.LAdapter;
import com.draromex.utillib.adapter.NativeAdAdapter;
import com.draromex.utillib.entity.ContentItem;
import com.draromex.weiqi.databinding.ShipinActivityBinding;

import db.DatabaseManager;
import db.VideoDao;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import network.ApiService;
import network.HttpManager;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import util.ResourceUtil;

public class ShipinActivity extends BaseActivity {
    private ShipinActivityBinding binding;
    /**
     * Level selector: 1, 2 or 3 pick a title and category; 0 means not yet resolved. It is saved
     * across recreation by onSaveInstanceState.
     */
    private int type;
    private NativeAdAdapter adapter;
    /**
     * Built in onCreate and passed to both the adapter and loadFeedAd.
     */
    private String adKey;
    /**
     * Holds the raw ad list from onAdsLoaded so that onDestroy can destroy each ad.
     */
    private List ads;
    private VideoDao videoDao;
    /**
     * Set by the switch in onCreate; it stays null when type is not 1, 2 or 3.
     */
    private String categoryId;


    /**
     * Fetches the items for categoryId and replaces the adapter's data list. A non-200 code sets
     * an empty list; a network error only shows the toast.
     */
    private void loadVideos() {
        HttpManager.getInstance()
                .getRetrofit()
                .create(ApiService.class)
                .getList(categoryId, "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    public void onResponse(JsonObject response) {
                        dismissLoading();
                        int code = response.get("code").getAsInt();
                        List<ContentItem> list = new ArrayList<>();
                        if (code == 200) {
                            JsonArray array = response.get("data").getAsJsonArray();
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject object = array.get(i).getAsJsonObject();

                                ContentItem type = new ContentItem();
                                type.id = object.get("id").getAsString();
                                type.title = object.get("title").getAsString();
                                type.type = object.get("type").getAsString();
                                type.cover = object.get("cover").getAsString();
                                type.description = object.get("description").getAsString();
                                type.author = object.get("author").getAsString();
                                type.view = object.get("view").getAsString();
                                list.add(type);
                            }
                        }

                        adapter.setDataList(list);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    @Override
                    public void onNext(JsonObject o) {
                        onResponse(o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                        showLoading();
                    }
                });
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Reuses the stored row for this id if one exists, so its other fields are kept; otherwise it
     * builds a new row from the item. In both cases it sets isHou to 1 and houDate to the current
     * time in milliseconds, then writes the row and closes the popup.
     */
    private void addToWatchLater(ContentItem type, PopupWindow popupWindow, View view) {
        VideoData data = videoDao.query(type.id);
        if (data == null) {
            data = new VideoData();
            data.videoId = type.id;
            data.title = type.title;
            data.cover = type.cover;
            data.view = type.view;
        }

        data.isHou = 1;
        data.houDate = Calendar.getInstance().getTimeInMillis();
        videoDao.insert(data);
        showToast("添加至稍后看！");
        popupWindow.dismiss();
    }

    /**
     * The item is read through the field adapter, not the parameter. The popup opens below the
     * tapped icon, raised by 10dp. Being focusable and outside-touchable lets a tap outside close
     * it.
     */
    private void showPopup(LAdapter adapter, View view, int position) {
        ContentItem type = (ContentItem) this.adapter.getItem(position);
        // This local binding shadows the activity's field and refers only to the popup layout.
        VideoItemPopupBinding binding = VideoItemPopupBinding.inflate(getLayoutInflater());
        PopupWindow popupWindow = new PopupWindow(binding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.showAsDropDown(view, 0, -ResourceUtil.dp2px(this, 10.0F));

        binding.tvWatchLater.setOnClickListener(view1 -> addToWatchLater(type, popupWindow, view1));
    }

    private void onItemClick(LAdapter adapter, View view, int position) {
        ContentItem type = (ContentItem) ShipinActivity.this.adapter.getItem(position);
        VideoActivity.start(this, type.id);
    }

    /**
     * Keeps the list for cleanup in onDestroy and hands it to the adapter to merge with the items.
     */
    private void onAdsLoaded(List lists) {
        ads = lists;
        adapter.setAdList(lists);
    }

    private void loadAds() {
        // Requests feed ads sized to the full screen width, with 0 passed as the height, under
        // adKey.
        int width = ResourceUtil.getScreenWidth(this);
        AdManager.getInstance().loadFeedAd(this, width, 0, adKey, this::onAdsLoaded);
    }

    /**
     * Passes the level as the "type" extra, which onCreate reads when no saved value exists.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, ShipinActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShipinActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        videoDao = DatabaseManager.getInstance(this).getDatabase().videoDao();

        // A saved value takes priority; if it is absent or 0, the intent extra is used, and the
        // extra itself defaults to 0.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type");
        }

        if (type == 0) {
            type = getIntent().getIntExtra("type", 0);
        }

        switch (type) {
            case 1:
                binding.tvTitle.setText("新手");
                categoryId = "117";
                break;

            case 2:
                binding.tvTitle.setText("入门");
                categoryId = "118";
                break;

            case 3:
                binding.tvTitle.setText("进阶");
                categoryId = "123";
                break;
        }

        // The same key names this screen's ads for both the adapter and the loader.
        adKey = ShipinActivity.class.getSimpleName() + "-xxl";
        adapter = new NativeAdAdapter(this, adKey, R.layout.native_ad_adapter_item_normal) {
            // Binds a content row. layoutData.data is cast to ContentItem, and Glide shows a
            // placeholder while loading and an error image on failure.
            @Override
            public void bindView(View view, LayoutData layoutData, int position) {
                AppCompatImageView imageView = view.findViewById(R.id.iv_image);
                MaterialTextView titleView = view.findViewById(R.id.tv_title);
                MaterialTextView viewCountView = view.findViewById(R.id.tv_view);
                Glide.with(ShipinActivity.this)
                        .load(((ContentItem) layoutData.data).cover)
                        .placeholder(com.draromex.showlib.R.mipmap.all_image_place)
                        .error(com.draromex.showlib.R.mipmap.all_image_error)
                        .into(imageView);

                titleView.setText(((ContentItem) layoutData.data).title);
                viewCountView.setText(((ContentItem) layoutData.data).view);
            }
        };
        // Taps on the iv_menu icon go to showPopup, and taps elsewhere on a row go to onItemClick.
        adapter.addChildClickViewIds(R.id.iv_menu);
        adapter.setOnLItemChildClickListener(this::showPopup);
        adapter.setOnLItemClickListener(this::onItemClick);
        binding.rvList.setAdapter(adapter);
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));

        loadAds();
        loadVideos();
    }

    @Override
    protected void onDestroy() {
        // Every element of ads is cast to TTFeedAd, so loadFeedAd must deliver only that type.
        // ads stays null if the ads never loaded.
        adapter.destroy();

        if (ads != null) {
            for (int i = 0; i < ads.size(); i++) {
                TTFeedAd nativeAd = (TTFeedAd) ads.get(i);
                nativeAd.destroy();
            }
            ads.clear();
        }
        // Dropping the reference after clearing means no ad object is held after the activity
        // ends.
        ads = null;

        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving type lets a recreated activity restore its level from the bundle before falling
        // back to the intent.
        outState.putInt("type", type);
    }
}
