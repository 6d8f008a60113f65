package com.tencent.av.sdk;

/**
 * Stands in for Tencent's AV video control (not served): no camera, so nothing is filtered.
 */
public class AVVideoCtrl {
    private float beautyParam;

    public void inputBeautyParam(float param) {
        beautyParam = param;
    }
}
