// Stands in for PictureSelector 2.x (com.luck.picture.lib.entity): one picked image, by the path of its
// compressed copy.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** The picked image's path; the stand-in keeps one path for the original and its copy. */
    public String getPath() {
        return compressPath;
    }
}
