package com.kd.current.bean;

import java.io.Serializable;

/**
 * Push notice shown in a dialog on the main screen.
 */
public class PushNoticeEntity implements Serializable {

    /**
     * Public fields read directly; a key missing from the notice leaves its field null.
     */
    public String title;
    public String description;
}
