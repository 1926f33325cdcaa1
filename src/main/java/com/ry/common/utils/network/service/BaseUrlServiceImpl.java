/*
 * ARouter provider that keeps the base host URL in memory and the region code in shared
 * preferences. init must run first: it injects mToolsService and then takes the preferences helper
 * from it. getRegionCd and setRegionCd depend on that helper.
 */
package com.ry.common.utils.network.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torronia.resource.PathConstant;
import com.torronia.resource.SPKeyUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.BuildConfig;
import com.ry.common.utils.tools.ShareprefectUtils;
import com.ry.common.utils.tools.service.ToolsService;

@Route(path = PathConstant.BASE_URL_SERVICE)
public class BaseUrlServiceImpl implements BaseUrlService {

    /**
     * Filled by ARouter injection in init. It must stay non-private so the injector class can
     * assign it.
     */
    ToolsService mToolsService;

    String mUrl = "";
    private String HOST_URL = "";
    private String FOUND_HOST_URL = "";
    private String M_URL = "";
    private String LIFE_URL = "";
    private String MOVIE_URL = "";
    private String REGION_CD = "";

    private ShareprefectUtils sharedPreferences;

    @Override
    public String getHostUrl() {
       // An empty override falls back to the build-time BuildConfig.HOST_URL, so after
       // setHostUrl("") the default comes back.
       return HOST_URL.isEmpty() ? BuildConfig.HOST_URL : HOST_URL;
    }

    @Override
    public String getRegionCd() {
        return sharedPreferences.getString(SPKeyUtil.AREA_SWITCH.REGION_CODE);
    }

    @Override
    public void setHostUrl(String hostUrl) {
        // Kept only in memory, so the override is lost when the process restarts.
        HOST_URL = hostUrl;
    }

    @Override
    public void setRegionCd(String regionCd) {
        sharedPreferences.saveString(SPKeyUtil.AREA_SWITCH.REGION_CODE, regionCd);
    }

    @Override
    public void init(Context context) {
        ARouter.getInstance().inject(this);
        // Order matters: inject must run before this line, or mToolsService is still null.
        sharedPreferences = mToolsService.getSharePreferences();
    }

}
