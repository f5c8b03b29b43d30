// Stand-in for LocalMedia (com.luck.picture.lib PictureSelector): only what this app calls.
package com.luck.picture.lib.entity;

/**
 * One picked item: its path (a file path, or the content uri as a string) and, when compression
 * was asked for, the path of the compressed copy.
 */
public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
