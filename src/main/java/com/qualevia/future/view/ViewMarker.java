package com.qualevia.future.view;

/**
 * Marker interface.
 */

public interface ViewMarker {
}
