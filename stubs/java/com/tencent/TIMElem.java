package com.tencent;

/**
 * Stands in for one element of a Tencent IM message (not served).
 */
public class TIMElem {
}
