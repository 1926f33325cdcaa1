/*
 * ARouter provider for reading and changing the base host URL and the stored region code.
 */
package com.ry.common.utils.network.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface BaseUrlService extends IProvider {

    String getHostUrl();

    String getRegionCd();

    void setHostUrl(String hostUrl);

    void setRegionCd(String regionCd);
}
