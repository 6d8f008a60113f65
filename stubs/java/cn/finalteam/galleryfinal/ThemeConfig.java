package cn.finalteam.galleryfinal;

/**
 * Stands in for GalleryFinal's theme (the photo picker library is not served).
 */
public class ThemeConfig {

    public static class Builder {
        public ThemeConfig build() {
            return new ThemeConfig();
        }
    }
}
