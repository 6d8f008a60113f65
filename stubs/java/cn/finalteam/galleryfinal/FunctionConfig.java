package cn.finalteam.galleryfinal;

/**
 * Stands in for GalleryFinal's picker options (the photo picker library is not served).
 */
public class FunctionConfig {
    final int maxSize;

    FunctionConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public static class Builder {
        private int maxSize = 1;

        public Builder setMutiSelectMaxSize(int size) {
            maxSize = size;
            return this;
        }

        public Builder setEnablePreview(boolean enabled) {
            return this;
        }

        public Builder setEnableCamera(boolean enabled) {
            return this;
        }

        public Builder setEnableEdit(boolean enabled) {
            return this;
        }

        public Builder setEnableCrop(boolean enabled) {
            return this;
        }

        public Builder setEnableRotate(boolean enabled) {
            return this;
        }

        public Builder setCropSquare(boolean enabled) {
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(maxSize);
        }
    }
}
