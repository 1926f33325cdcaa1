package com.torronia.merchantclient.adapter;

import android.content.Context;

import com.ry.common.utils.base.CommonAdapter;
import com.ry.common.utils.base.ViewHolder;
import com.ry.common.utils.tools.StringUtil;
import com.torronia.merchantclient.R;
import com.torronia.merchantclient.bean.StoreOrderListBean.DataBean.DataLStrBean.OrderBean.ProductBean;

import java.util.List;

/**
 * The products of one order, shown in the CustomListView of a store order row: name, ×count and
 * unit price as 0.00 (a non-numeric price throws, as on the order detail screen).
 */
public class ProductListAdapter extends CommonAdapter<ProductBean> {

    public ProductListAdapter(Context context, List<ProductBean> productList) {
        super(context, productList, R.layout.item_order_product_layout);
    }

    @Override
    public void convert(ViewHolder holder, ProductBean bean) {
        holder.setText(R.id.item_orderProduct_tv_name, bean.getProductName());
        holder.setText(R.id.item_orderProduct_tv_count, String.format(mContext.getString(R.string.common_count), bean.getQuantity()));
        String price = StringUtil.decimalFormat(Double.parseDouble(bean.getUnitPrice()), "0.00");
        holder.setText(R.id.item_orderProduct_tv_price, String.format(mContext.getString(R.string.common_price), price));
    }
}
