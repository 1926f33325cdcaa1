/*
 * Extends BaseModel and implements the empty VerifyRecordModel without adding any members.
 */
package com.torronia.merchantclient.model;

import com.ry.common.utils.base.BaseModel;

public class VerifyRecordModelImpl extends BaseModel implements VerifyRecordModel {
}
