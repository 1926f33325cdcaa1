/*
 * Binds product stock rows for a list. A row flagged as the table title shows the column headings,
 * and any other row shows one product's name, list price, quantity and sold count. Views are
 * recycled, so each branch resets the top divider and the stock text colour that the other branch
 * may have changed.
 */
package com.torronia.merchantclient.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.ProductStockListBean;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.SimpleAdapter;
import com.ry.common.utils.recyclerviewUtils.SimpleAdapter.ViewHolder;

import java.util.List;

public class ProductStockListAdapter extends SimpleAdapter<ProductStockListBean.ProductStock> {
    private Context mContext;

    public ProductStockListAdapter(Context context, List<ProductStockListBean.ProductStock> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        mContext = context;

    }

    @Override
    protected void onBindViewHolder(ViewHolder viewHolder, ProductStockListBean.ProductStock data) {
        if (data.isTableTitle()) {
            //表标题
            viewHolder.setText(R.id.item_productStock_tv_name, mContext.getString(R.string.productStock_name));
            viewHolder.setText(R.id.item_productStock_tv_price, mContext.getString(R.string.productStock_price));
            viewHolder.setText(R.id.item_productStock_tv_stock, mContext.getString(R.string.productStock_orderBy_stock));
            viewHolder.setText(R.id.item_productStock_tv_soldNum, mContext.getString(R.string.productStock_orderBY_sold));
            viewHolder.getView(R.id.item_productStock_hLineTop).setVisibility(View.VISIBLE);
            // A recycled warning row's colour is not kept: the heading takes the other headings' colour.
            ((TextView) viewHolder.getView(R.id.item_productStock_tv_stock)).setTextColor(
                    ((TextView) viewHolder.getView(R.id.item_productStock_tv_name)).getTextColors());
        } else {
            // The stock view is fetched once, since both its text and its colour are set below.
            TextView stockTv = (TextView) viewHolder.getView(R.id.item_productStock_tv_stock);
            viewHolder.setText(R.id.item_productStock_tv_name, data.getProductName());
            viewHolder.setText(R.id.item_productStock_tv_price, data.getListPrice());
            stockTv.setText(data.getQuantity());
            viewHolder.setText(R.id.item_productStock_tv_soldNum, data.getBuyTotalcount());
            // Only the heading row shows the top divider. INVISIBLE still takes up layout space,
            // so product rows keep the same height as the heading.
            viewHolder.getView(R.id.item_productStock_hLineTop).setVisibility(View.INVISIBLE);
            // Warning rows get stock_color_warning and all other rows get stock_color_normal, so
            // every product row sets its own colour and none keeps one from a reused view.
            if (data.isStockWarning()) {
                stockTv.setTextColor(mContext.getResources().getColor(R.color.stock_color_warning));
            } else {
                stockTv.setTextColor(mContext.getResources().getColor(R.color.stock_color_normal));
            }
        }


    }



}
