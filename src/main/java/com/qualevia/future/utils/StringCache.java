/*
 * Process-wide singleton, created on the first getInstance call, that wraps an LruCache dropping
 * the least recently used entries when over capacity.
 */
package com.qualevia.future.utils;

import androidx.collection.LruCache;

public class StringCache {
    private static StringCache instance;
    private LruCache<String, String> cache;

    private StringCache() {
        // Default sizeOf counts each entry as 1, so the limit is 1,048,576 entries, not bytes.
        cache = new LruCache<String, String>(1024 * 1024);
    }


    public static StringCache getInstance() {
        if (instance == null) {
            synchronized (StringCache.class) {
                if (instance == null) {
                    instance = new StringCache();
                }
            }
        }
        return instance;
    }

    public String get(String key) {
        return cache.get(key);
    }

    public void put(String key, String value) {
        cache.put(key, value);
    }

}
