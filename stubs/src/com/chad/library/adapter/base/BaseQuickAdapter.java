// Stand-in for BRVAH v2's BaseQuickAdapter (not served here): a RecyclerView adapter over a list, with header and empty views and click listeners.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    private static final int HEADER_VIEW = 0x111, EMPTY_VIEW = 0x555;

    protected Context mContext;
    private final int layoutResId;
    private final List<T> data;
    private LinearLayout headerLayout;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    /** Shows data itself: callers change the list and call notifyDataSetChanged. */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<>() : data;
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() { return data; }

    /** Shown instead of the items (and headers) while the list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public View getEmptyView() { return emptyLayout; }

    /** Headers stack vertically in one row above the items. */
    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = new LinearLayout(header.getContext());
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Unlike the library, which returns the header's index within the header layout, this
        // returns nothing.
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() { return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1; }

    private boolean showsEmpty() { return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty(); }

    @Override
    public int getItemCount() { return showsEmpty() ? 1 : getHeaderLayoutCount() + data.size(); }

    @Override
    public int getItemViewType(int position) {
        return showsEmpty() ? EMPTY_VIEW : position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View v = viewType == HEADER_VIEW ? headerLayout : viewType == EMPTY_VIEW ? emptyLayout
                : LayoutInflater.from(mContext).inflate(layoutResId, parent, false);
        // Every holder is created as a plain BaseViewHolder and cast to K. The library builds the
        // adapter's own holder subclass by reflection.
        K holder = (K) new BaseViewHolder(v);
        holder.adapter = this;
        if (viewType == 0) {
            v.setOnClickListener(view -> {
                int p = holder.getLayoutPosition() - getHeaderLayoutCount();
                if (onItemClickListener != null && p >= 0) onItemClickListener.onItemClick(this, view, p);
            });
            v.setOnLongClickListener(view -> {
                int p = holder.getLayoutPosition() - getHeaderLayoutCount();
                return onItemLongClickListener != null && p >= 0 && onItemLongClickListener.onItemLongClick(this, view, p);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) == 0) convert(holder, data.get(position - getHeaderLayoutCount()));
    }

    public void setOnItemClickListener(OnItemClickListener listener) { onItemClickListener = listener; }

    public OnItemClickListener getOnItemClickListener() { return onItemClickListener; }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) { onItemChildClickListener = listener; }

    public OnItemChildClickListener getOnItemChildClickListener() { return onItemChildClickListener; }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) { onItemLongClickListener = listener; }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }
}
