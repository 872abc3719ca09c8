package com.draromex.weiqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.draromex.weiqi.R;

/**
 * The views of layout jiqiao_activity (written by hand, as view binding would generate it).
 */
public final class JiqiaoActivityBinding {
    private final LinearLayout rootView;
    /** The category tabs. */
    public final RecyclerView rvCategory;
    /** The items of the chosen category. */
    public final RecyclerView rvList;
    public final Toolbar toolbar;

    private JiqiaoActivityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        rvCategory = rootView.findViewById(R.id.rv_category);
        rvList = rootView.findViewById(R.id.rv_list);
        toolbar = rootView.findViewById(R.id.toolbar);
    }

    public static JiqiaoActivityBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.jiqiao_activity, null, false);
        return new JiqiaoActivityBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
