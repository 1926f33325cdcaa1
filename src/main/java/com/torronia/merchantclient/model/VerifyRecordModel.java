/*
 * A type with no methods for the verify record model.
 */
package com.torronia.merchantclient.model;

public interface VerifyRecordModel {
}
