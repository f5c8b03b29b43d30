package com.kd.current.bean;

import java.io.Serializable;

/**
 * Answer of an image upload: url is the value to send back, image the address to show.
 */
public class ImgBean implements Serializable {

    /**
     * Send url back in requests, not image; image is only the address to load.
     */
    private String url;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
