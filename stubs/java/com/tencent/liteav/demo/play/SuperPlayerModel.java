// Stand-in for SuperPlayerModel (Tencent SuperPlayer demo module): only what this app calls.
package com.tencent.liteav.demo.play;

/**
 * What to play: a cloud on-demand file of an app id.
 */
public class SuperPlayerModel {
    public int appId;
    public String fileId;
    public String title;
}
