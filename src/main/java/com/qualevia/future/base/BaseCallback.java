/*
 * Empty interface that declares no methods for implementers to provide.
 */
package com.qualevia.future.base;

public interface BaseCallback {
}
