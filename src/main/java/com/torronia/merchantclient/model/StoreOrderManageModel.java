/*
 * A type with no methods for the store order manage model.
 */
package com.torronia.merchantclient.model;

public interface StoreOrderManageModel {
}
