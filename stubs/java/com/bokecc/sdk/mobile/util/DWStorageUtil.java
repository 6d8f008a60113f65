package com.bokecc.sdk.mobile.util;

/**
 * Stands in for the CC video SDK's storage holder (not served): keeps the store the app hands in.
 */
public class DWStorageUtil {
    private static DWSdkStorage storage;

    public static void setDWSdkStorage(DWSdkStorage sdkStorage) {
        storage = sdkStorage;
    }
}
