package com.draromex.showlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.draromex.showlib.R;

/**
 * The views of layout video_item_popup (written by hand, as view binding would generate it).
 */
public final class VideoItemPopupBinding {
    private final FrameLayout rootView;
    /** The watch-later button. */
    public final TextView tvWatchLater;

    private VideoItemPopupBinding(FrameLayout rootView) {
        this.rootView = rootView;
        tvWatchLater = rootView.findViewById(R.id.tv_watch_later);
    }

    public static VideoItemPopupBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.video_item_popup, null, false);
        return new VideoItemPopupBinding((FrameLayout) root);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
