/*
 * Shows a horizontal row of five fixed category labels above a two-column grid of items fetched
 * with ApiService.getList for the selected category's id. Tapping a grid item fetches its detail
 * with getDetail and treats the returned "data.content" string as a download URL. The file named
 * after that URL's last path segment is opened from the cache directory with
 * WqMainActivity.startWithSgf, or downloaded there first and then opened. selectedCategory is
 * shared between the click handler and the label adapter, so only one label draws as selected.
 * Both requests register their Disposable in compositeDisposable and show the loading indicator
 * until a response or error arrives.
 */
package com.draromex.education.activity.other;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.draromex.utillib.activity.BaseActivity;
import com.draromex.utillib.entity.ContentItem;
import com.draromex.weiqi.R;
import com.draromex.weiqi.databinding.JiqiaoActivityBinding;
import com.draromex.weiqisgflib.WqMainActivity;

import download.DownloadListener;
import download.DownloadTask;
import download.Downloader;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import network.ApiService;
import network.HttpManager;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

import util.ResourceUtil;

public class JiqiaoActivity extends BaseActivity {
    private JiqiaoActivityBinding binding;
    private BaseQuickAdapter categoryAdapter;
    /**
     * Position of the highlighted category label; it starts at 0, which matches the first loadList
     * call in onCreate.
     */
    private int selectedCategory;
    /**
     * Filled by loadList and read by onItemClick, so a grid position always maps to the list from
     * the last successful load.
     */
    private BaseQuickAdapter itemAdapter;

    /**
     * Turns a content URL into a cache file and either opens it or downloads it. For example,
     * "/dir/a%20b.sgf?v=1" gives the substring "a%20b.sgf", which decodes to the cache file "a
     * b.sgf".
     */
    private void openOrDownload(@NonNull String path) {
        // 取 URL 中最后一个 "/" 与 "?" 之间的部分作为缓存文件名
        String filename = URLDecoder.decode(path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("?")));
        File sgf = new File(getCacheDir(), filename);
        // Decoding can yield "/" or ".." in the name, so the canonical path is checked to be under
        // the cache directory; otherwise only the generic toast is shown and nothing is opened or
        // written.
        if (!isInsideDirectory(getCacheDir(), sgf)) {
            showToast("网络连接错误，请重试！");
            return;
        }
        // A file already cached under that name opens with no network request.
        if (sgf.exists() && sgf.isFile()) {
            WqMainActivity.startWithSgf(this, sgf);
        } else {
            downloadFile(path, sgf.getAbsolutePath());
        }
    }

    /**
     * Canonical paths resolve ".." and links before comparing. Appending the separator means
     * "/data/cache" does not match "/data/cache2/x", and the base directory itself returns false.
     * Any IOException is treated as outside.
     */
    private boolean isInsideDirectory(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Shows the loading indicator and writes the download to destination. On completion it opens
     * that same file; on error it only shows the toast.
     */
    private void downloadFile(@NonNull String path, @NonNull String destination) {
        showLoading();
        Downloader.getInstance().create(path)
                .setPath(destination)
                .setListener(new DownloadListener() {

                    @Override
                    protected void completed(DownloadTask task) {
                        dismissLoading();
                        WqMainActivity.startWithSgf(JiqiaoActivity.this, new File(destination));
                    }

                    @Override
                    protected void error(DownloadTask task, Throwable e) {
                        dismissLoading();
                        showToast("网络连接错误，请重试！");
                    }

                    // Paused, pending and warn leave the loading indicator and its text unchanged.
                    @Override
                    protected void paused(DownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void pending(DownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(DownloadTask task, int soFarBytes, int totalBytes) {
                        // Multiplying by a float keeps the fraction before truncation. For
                        // example, 512 of 2048 bytes gives 512*100f/2048 = 25.0, shown as "25%".
                        int progress = (int) (soFarBytes * 100f / totalBytes);
                        setLoadingText(progress + "%");
                    }

                    @Override
                    protected void warn(DownloadTask task) {

                    }
                }).start();
    }

    /**
     * 加载内容
     *
     * @param type 类别
     */
    private void loadContent(ContentItem type) {
        // Requests the detail for the item's id. Only a code of 200 leads on to openOrDownload;
        // any other code just hides the indicator with no message.
        HttpManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .getDetail(type.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    public void onResponse(JsonObject response) {
                        dismissLoading();
                        int code = response.get("code").getAsInt();
                        if (code == 200) {
                            // "content" is expected to be a URL that contains both "/" and "?", as
                            // openOrDownload cuts the file name between them.
                            String content = response.get("data").getAsJsonObject().get("content").getAsString();
                            openOrDownload(content);
                        }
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
                        // The subscription is added to the activity's shared compositeDisposable
                        // before the indicator is shown.
                        compositeDisposable.add(d);
                        showLoading();
                    }
                });
    }

    /**
     * 加载数据
     *
     * @param id id
     */
    private void loadList(String id) {
        // Fetches the items of one category id, passing the fixed arguments "1" and "1000", and
        // replaces the grid contents.
        HttpManager.getInstance().getRetrofit()
                .create(ApiService.class)
                .getList(id, "1", "1000")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {

                    public void onResponse(JsonObject response) {
                        dismissLoading();
                        int code = response.get("code").getAsInt();
                        // The list is created before the code check, so a non-200 response clears
                        // the grid with an empty list instead of keeping the old items.
                        List<ContentItem> list = new ArrayList<>();
                        if (code == 200) {
                            JsonArray array = response.get("data").getAsJsonArray();
                            for (int i = 0; i < array.size(); i++) {
                                JsonObject object = array.get(i).getAsJsonObject();

                                ContentItem type = new ContentItem();
                                // Each of the seven keys is read with getAsString into the
                                // matching ContentItem field.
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

                        itemAdapter.setList(list);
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = JiqiaoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initToolbar(binding.toolbar);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick);

        // The label order must match the switch in onCategoryClick, where positions 0 to 4 map to
        // the ids "131" to "135".
        List<String> categoryList = new ArrayList<>();
        categoryList.add("国际赛事");
        categoryList.add("标准中国流");
        categoryList.add("高中国流");
        categoryList.add("小中国流");
        categoryList.add("名局");
        categoryAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.jiqiao_item_category, categoryList) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                TextView textView = helper.getView(R.id.tv_title);
                textView.setText(item);
                // The selected state is recomputed on every bind, so it depends on onCategoryClick
                // calling notifyDataSetChanged after changing selectedCategory.
                textView.setSelected(helper.getAdapterPosition() == selectedCategory);
            }
        };
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
        binding.rvCategory.setAdapter(categoryAdapter);
        binding.rvCategory.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // 15dp is converted to pixels once and used by both item decorations.
        int spacing = ResourceUtil.dp2px(this, 15.0F);
        binding.rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // The first label gets the spacing on both sides and every other label only on its
                // right. This leaves equal gaps between labels and at both ends, e.g. 15, label,
                // 15, label, 15.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set(spacing, 0, spacing, 0);
                } else {
                    outRect.set(0, 0, spacing, 0);
                }
            }
        });

        // The adapter starts with no data; loadList fills it.
        itemAdapter = new BaseQuickAdapter<ContentItem, BaseViewHolder>(R.layout.jiqiao_item, null) {

            @Override
            protected void convert(BaseViewHolder helper, ContentItem item) {
                ImageView imageView = helper.getView(R.id.iv_image);
                // The picture cycles through four bundled images by position, e.g. position 5
                // gives 5 % 4 = 1, so pu_2 is used. The item's cover field is not used here.
                switch (helper.getAdapterPosition() % 4) {
                    case 0:
                        imageView.setImageResource(R.mipmap.pu_1);
                        break;

                    case 1:
                        imageView.setImageResource(R.mipmap.pu_2);
                        break;

                    case 2:
                        imageView.setImageResource(R.mipmap.pu_3);
                        break;

                    case 3:
                        imageView.setImageResource(R.mipmap.pu_4);
                        break;
                }

                helper.setText(R.id.tv_title, item.title);
            }
        };
        itemAdapter.setOnItemClickListener(this::onItemClick);
        binding.rvList.setAdapter(itemAdapter);
        binding.rvList.setLayoutManager(new GridLayoutManager(this, 2));
        binding.rvList.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // In a two-column grid, positions 0 and 1 form the first row, so only they also
                // get top spacing. Every item gets bottom spacing.
                if (parent.getChildAdapterPosition(view) <= 1) {
                    outRect.set(0, spacing, 0, spacing);
                } else {
                    outRect.set(0, 0, 0, spacing);
                }
            }
        });

        // The first load uses the id for category position 0, matching the default
        // selectedCategory.
        loadList("131");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * Tapping the already selected label reloads it. The five positions match the five labels, so
     * no other position arrives.
     */
    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        selectedCategory = position;
        categoryAdapter.notifyDataSetChanged();
        switch (position) {
            case 0:
                loadList("131");
                break;

            case 1:
                loadList("132");
                break;

            case 2:
                loadList("133");
                break;

            case 3:
                loadList("134");
                break;

            case 4:
                loadList("135");
                break;
        }
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        loadContent((ContentItem) itemAdapter.getItem(position));
    }

    /**
     * Opens this screen with no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, JiqiaoActivity.class);
        context.startActivity(intent);
    }
}
