package com.draromex.utillib.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The base of the app's list adapters: row and child-view clicks, reported with the adapter and
 * the row's adapter position.
 */
public abstract class LAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnLItemClickListener {
        void onItemClick(LAdapter adapter, View view, int position);
    }

    public interface OnLItemChildClickListener {
        void onItemChildClick(LAdapter adapter, View view, int position);
    }

    private final Set<Integer> childClickViewIds = new LinkedHashSet<>();
    private OnLItemClickListener onItemClickListener;
    private OnLItemChildClickListener onItemChildClickListener;

    /**
     * The item at an adapter position.
     */
    public abstract Object getItem(int position);

    /**
     * Child views (by id) of a row whose clicks go to the child click listener.
     */
    public void addChildClickViewIds(int... ids) {
        for (int id : ids) {
            childClickViewIds.add(id);
        }
    }

    public void setOnLItemClickListener(OnLItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnLItemChildClickListener(OnLItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    /**
     * Wires the clicks of a new row's view and of its child click views; the position is read
     * when the click comes, so it follows later changes of the list.
     */
    protected void bindClicks(RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        for (int id : childClickViewIds) {
            View child = holder.itemView.findViewById(id);
            if (child == null) {
                continue;
            }
            child.setOnClickListener(v -> {
                int position = holder.getBindingAdapterPosition();
                if (onItemChildClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemChildClickListener.onItemChildClick(this, v, position);
                }
            });
        }
    }
}
