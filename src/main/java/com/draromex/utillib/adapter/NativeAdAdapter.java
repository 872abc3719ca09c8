package com.draromex.utillib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of data rows, each inflated from layoutId and bound by bindView, with feed ads shown as
 * rows among them: the first ad after the first data row, each next one AD_STEP data rows later.
 * Ads that find no place stay hidden until the list grows. Clicks fire for data rows only.
 */
public abstract class NativeAdAdapter extends LAdapter {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;
    private static final int AD_STEP = 4;

    /**
     * One row: a data item, or a TTFeedAd for an ad row.
     */
    public static class LayoutData {
        public final Object data;
        private final boolean ad;

        LayoutData(Object data, boolean ad) {
            this.data = data;
            this.ad = ad;
        }
    }

    private final Context context;
    private final int layoutId;
    private final List<Object> dataList = new ArrayList<>();
    private final List<TTFeedAd> adList = new ArrayList<>();
    private final List<LayoutData> rows = new ArrayList<>();

    /**
     * adKey is the cache key the list's feed ads are loaded under (AdManager.loadFeedAd); showing
     * them needs no more than the ads themselves.
     */
    public NativeAdAdapter(Context context, String adKey, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Binds a data row; layoutData.data is the row's item.
     */
    public abstract void bindView(View view, LayoutData layoutData, int position);

    public void setDataList(List<?> list) {
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        buildRows();
    }

    public void setAdList(List<?> ads) {
        adList.clear();
        if (ads != null) {
            for (Object ad : ads) {
                adList.add((TTFeedAd) ad);
            }
        }
        buildRows();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position).data;
    }

    /**
     * Takes the ad views out of their rows and drops the ad rows; the ads themselves are
     * destroyed by whoever loaded them.
     */
    public void destroy() {
        for (TTFeedAd ad : adList) {
            removeFromParent(ad.getAdView());
        }
        adList.clear();
        buildRows();
    }

    private void buildRows() {
        rows.clear();
        int next = 0;
        for (int i = 0; i < dataList.size(); i++) {
            rows.add(new LayoutData(dataList.get(i), false));
            if (i % AD_STEP == 0 && next < adList.size()) {
                rows.add(new LayoutData(adList.get(next++), true));
            }
        }
        notifyDataSetChanged();
    }

    private static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position).ad ? TYPE_AD : TYPE_DATA;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_AD) {
            FrameLayout container = new FrameLayout(context);
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(container) {
            };
        }
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        bindClicks(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LayoutData row = rows.get(position);
        if (row.ad) {
            ViewGroup container = (ViewGroup) holder.itemView;
            View adView = ((TTFeedAd) row.data).getAdView();
            container.removeAllViews();
            removeFromParent(adView);
            container.addView(adView);
        } else {
            bindView(holder.itemView, row, position);
        }
    }
}
