/*
 * Inflates wq_activity_main and keeps its root LinearLayout and the toolbar inside it.
 */
package com.draromex.weiqisgflib.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.draromex.weiqisgflib.R;

/**
 * View binding of layout wq_activity_main, written by hand.
 */
public final class WqActivityMainBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private WqActivityMainBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static WqActivityMainBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout attributes take effect only once a caller adds it
        // to a parent.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.wq_activity_main, null, false);
        // The cast fails if the root is not a LinearLayout, and findViewById gives null if the
        // layout has no toolbar id.
        return new WqActivityMainBinding(root, root.findViewById(R.id.toolbar));
    }
}
