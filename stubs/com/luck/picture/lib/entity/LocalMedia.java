// Stands in for PictureSelector 2.x (com.luck.picture.lib.entity): one picked image, by the path of its copy
// and the path of its compressed copy (null when not compressed).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
