package com.ry.common.utils.recyclerviewUtils.AutoLoad;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ry.common.utils.R;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.SimpleAdapter;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.ViewHolder;

/**
 * Wraps a SimpleAdapter and adds a footer row after the data (none while the list is empty) that
 * shows the loading state. AutoLoadRecyclerView sets that state.
 */
public class AutoLoadAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MIN_VALUE;

    private Context mContext;
    private SimpleAdapter<T> mInnerAdapter;
    private boolean mIsLoading;
    private boolean mNoMore;

    public AutoLoadAdapter(Context context, SimpleAdapter<T> innerAdapter) {
        mContext = context;
        mInnerAdapter = innerAdapter;
        // A change announced on the inner adapter refreshes this one too.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }

    public SimpleAdapter<T> getInnerAdapter() {
        return mInnerAdapter;
    }

    void setFooterState(boolean isLoading, boolean noMore) {
        mIsLoading = isLoading;
        mNoMore = noMore;
        if (mInnerAdapter.getItemCount() > 0) {
            notifyItemChanged(mInnerAdapter.getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        int count = mInnerAdapter.getItemCount();
        return count > 0 ? count + 1 : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return position == mInnerAdapter.getItemCount() ? TYPE_FOOTER : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.recycler_footer, parent, false)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView footer = holder.itemView.findViewById(R.id.recycler_footer_text);
            footer.setText(mNoMore ? R.string.recycler_no_more : mIsLoading ? R.string.recycler_loading : R.string.recycler_load_more);
        } else {
            mInnerAdapter.onBindViewHolder((ViewHolder) holder, position);
        }
    }
}
