/*
 * Adapts a caller-owned list to a RecyclerView with one row layout. onCreateViewHolder inflates
 * the layout and wires the row click, the framework's onBindViewHolder looks up the item by
 * position and passes it to the subclass's abstract bind, and getItemCount reports the list size.
 * The list is kept as given, not copied, so the caller changes it and then notifies the adapter.
 */
package com.ry.common.utils.recyclerviewUtils.SimpleAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ry.common.utils.recyclerviewUtils.HeaderAndFooter.OnItemClickListener;

import java.util.List;

/**
 * RecyclerView adapter over a shared list with one row layout. Subclasses only bind one item.
 */
public abstract class SimpleAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    /**
     * May be null; getItemCount then reports 0, so binding never reaches mDatas.get.
     */
    private List<T> mDatas;
    private int mLayoutId;
    private OnItemClickListener mOnItemClickListener;

    public SimpleAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    protected abstract void onBindViewHolder(ViewHolder viewHolder, T data);

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No header row comes before the data, so the adapter position is the data index.
                int position = holder.getAdapterPosition();
                // Position is read at click time, so a recycled holder reports its current row;
                // NO_POSITION comes while the row is being removed or before layout catches up.
                // The listener is read here too, so one set after rows exist still applies.
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClick(position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        onBindViewHolder(holder, mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
}
