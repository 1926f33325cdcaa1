/*
 * Declares the VIP verified list request, with the same shape as the non-VIP verified list call.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.network.callback.ResponseJsonCallBack;

import java.util.Map;

import rx.Observable;

public interface VipVerifiedListModel {
    void loadVerifiedList(Map map, Observable.Transformer transformer, ResponseJsonCallBack callBack);
}
