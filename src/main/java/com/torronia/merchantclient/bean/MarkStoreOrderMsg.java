/*
 * Carries one order id as a message object, with the id set in the constructor and exposed as a
 * public field.
 */
package com.torronia.merchantclient.bean;

public class MarkStoreOrderMsg {

    public String orderId;

    public MarkStoreOrderMsg(String orderId) {
        this.orderId = orderId;
    }
}
