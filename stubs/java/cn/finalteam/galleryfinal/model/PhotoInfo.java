package cn.finalteam.galleryfinal.model;

/**
 * Stands in for GalleryFinal's picked photo (the photo picker library is not served).
 */
public class PhotoInfo {
    private final String photoPath;

    public PhotoInfo(String photoPath) {
        this.photoPath = photoPath;
    }

    public String getPhotoPath() {
        return photoPath;
    }
}
