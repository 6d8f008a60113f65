package com.qualevia.future.model;

import org.litepal.crud.LitePalSupport;

/**
 * A courseware page kept for offline use in class (LitePal table); the app only ever clears it.
 */
public class PptCacheModel extends LitePalSupport {
}
