/*
 * Lets an object expose the CookieStore it uses to keep cookies.
 */
package com.ry.common.utils.network.cookie.store;

public interface HasCookieStore {
    CookieStore getCookieStore();
}
