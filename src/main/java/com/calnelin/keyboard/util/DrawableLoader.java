package com.calnelin.keyboard.util;

import android.graphics.drawable.Drawable;

/**
 * Loads a drawable from a URI such as "assets://emojione/1f600.png" or "drawable://icon_del".
 */
public interface DrawableLoader {

    Drawable loadDrawable(String imageUri);

    /**
     * The URI schemes a loader tells apart; UNKNOWN stands for null and any other URI.
     */
    enum UriScheme {
        FILE("file"), ASSETS("assets"), DRAWABLE("drawable"), CONTENT("content"), UNKNOWN("");

        private final String uriPrefix;

        UriScheme(String scheme) {
            uriPrefix = scheme + "://";
        }

        public static UriScheme of(String uri) {
            if (uri != null) {
                for (UriScheme scheme : values()) {
                    if (scheme != UNKNOWN && uri.startsWith(scheme.uriPrefix)) {
                        return scheme;
                    }
                }
            }
            return UNKNOWN;
        }

        public String toUri(String path) {
            return uriPrefix + path;
        }

        public String toPath(String uri) {
            return uri.substring(uriPrefix.length());
        }
    }
}
