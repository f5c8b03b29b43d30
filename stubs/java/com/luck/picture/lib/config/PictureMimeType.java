// Stand-in for PictureMimeType (com.luck.picture.lib PictureSelector): only what this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
