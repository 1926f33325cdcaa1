package com.ry.common.utils.base;

/**
 * 基类
 */

public interface BasePresenterInterface {

    /**
     * http请求数据
     */
    void fetch();
}
