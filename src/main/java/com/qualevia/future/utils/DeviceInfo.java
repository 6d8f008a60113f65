/*
 * Reads the device brand and Android release string from android.os.Build, returning fixed text if
 * reading the brand throws.
 */
package com.qualevia.future.utils;

import android.os.Build;

public class DeviceInfo {
    public static String getBrand() {
        try {
            return Build.BRAND;
        } catch (Exception e) {
            return "手机厂商获取不到";
        }
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
