/*
 * Holds one public url string and has no behaviour.
 */
package com.kd.projectrack.home;

public class ShareEntity {
    public String url ;
}
