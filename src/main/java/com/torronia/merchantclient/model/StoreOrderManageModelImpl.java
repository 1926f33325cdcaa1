/*
 * Extends BaseModel and implements the empty StoreOrderManageModel without adding any members.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;

public class StoreOrderManageModelImpl extends BaseModel implements StoreOrderManageModel {
}
