/*
 * Interceptor run by ARouter before navigation. It drops a repeated navigation to the same path
 * within one second, and sends routes flagged through the postcard extra to the login or
 * network-error page instead. Between calls it keeps the last path seen and the time the last
 * non-repeat call finished; init supplies the context for the network check.
 */
package com.ry.common.utils.arouter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ry.common.utils.tools.SystemUtil;
import com.ry.common.utils.tools.service.ToolsService;
import com.torronia.resource.PathConstant;

/**
 * 路由器拦截器
 *
 */
@Interceptor(priority = 1, name = "RouterInterceptor")
public class RouterInterceptor implements IInterceptor {

    /**
     * Time in milliseconds at which the last non-repeat call ended; a repeat returns before this
     * is updated. Example: A at 0 ms passes, A at 600 ms is dropped, A at 1200 ms passes because
     * 1200 - 0 is not under 1000.
     */
    private long outTime;
    private String path;
    /**********************************************公共属性****************************************/

    Context mContext;

    /**********************************************公共属性****************************************/

    /**
     * 构造方法
     */
    public RouterInterceptor() {
        this.outTime = 0;
        this.path = "";
    }

    /**
     * 处理
     *
     * @param postcard
     * @param callback
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if (path.equals(postcard.getPath()) && System.currentTimeMillis() - outTime < 1000) {
            callback.onInterrupt(new RuntimeException("repeat click"));
            return;
        } else {
            // Stored before the checks, so a redirected or interrupted route also counts for the
            // next repeat test; a different path in between (A, B, A) lets A through again.
            path = postcard.getPath();
            ToolsService toolsService = ARouter.getInstance().navigation(ToolsService.class);
            // Extra 1 marks routes that need a stored token, and extra 2 marks routes that need a
            // network. On a redirect, the original navigation is interrupted.
            if (postcard.getExtra() == 1 && TextUtils.isEmpty(toolsService.getSharePreferences().getString("token"))) {
                // greenChannel skips interceptors, so this redirect is not itself checked by this
                // interceptor.
                ARouter.getInstance().build(PathConstant.LOGIN_ACTIVITY).greenChannel().navigation();
                callback.onInterrupt(new RuntimeException("login required"));
            } else if (postcard.getExtra() == 2 && !SystemUtil.isNetWorkConnected(mContext)) {
                ARouter.getInstance().build(PathConstant.NET_ERROR_ACTIVITY).greenChannel().navigation();
                callback.onInterrupt(new RuntimeException("no network"));
            } else {
                callback.onContinue(postcard);
            }
        }
        outTime = System.currentTimeMillis();
    }

    /**
     * 初始化
     *
     * @param context
     */
    @Override
    public void init(Context context) {
        mContext = context;
    }

}
