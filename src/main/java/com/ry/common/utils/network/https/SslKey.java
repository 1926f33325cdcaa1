/*
 * Loads the native rsasign library when the class initializes, then exposes two native methods
 * that return key strings.
 */
package com.ry.common.utils.network.https;

public class SslKey {

    static {
        System.loadLibrary("rsasign");
    }

    public native static String getSSLKey();

    public native static String getSSLKey2();
}
