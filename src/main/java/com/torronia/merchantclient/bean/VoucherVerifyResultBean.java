/*
 * Maps a verification result response whose data is only a list of strings, added to BaseBean's
 * fields.
 */
package com.torronia.merchantclient.bean;

import com.ry.common.utils.base.BaseBean;

import java.util.ArrayList;

public class VoucherVerifyResultBean extends BaseBean{

    public ArrayList<String> data;
}
