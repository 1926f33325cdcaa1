/*
 * ARouter provider that supplies a map of HTTP header names to values.
 */
package com.ry.common.utils.network.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.Map;

public interface HeadInfoService extends IProvider {


    Map<String, String> headInfo();
}
