package com.draromex.weiqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.weiqi.R;

/**
 * The views of layout shipin_activity (written by hand, as view binding would generate it).
 */
public final class ShipinActivityBinding {
    private final LinearLayout rootView;
    /** The video list. */
    public final RecyclerView rvList;
    public final Toolbar toolbar;
    /** The title in the toolbar. */
    public final TextView tvTitle;

    private ShipinActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        rvList = rootView.findViewById(R.id.rv_list);
        toolbar = rootView.findViewById(R.id.toolbar);
        tvTitle = rootView.findViewById(R.id.tv_title);
    }

    public static ShipinActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.shipin_activity, null, false);
        return new ShipinActivityBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
