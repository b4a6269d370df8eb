/*
 * Exposes the SDK version as a single public string constant.
 */
package com.yc.pedometer.utils;

public class UteSdkInfo {
    public static final String UTE_SDK_VERSION = "3.4.4";
}
