package com.bokecc.sdk.mobile.util;

/**
 * Stands in for the CC video SDK's storage callback (not served): the app supplies the key-value
 * store the SDK keeps its settings in.
 */
public interface DWSdkStorage {
    String get(String key);

    void put(String key, String value);
}
