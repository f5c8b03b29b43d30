/*
 * Base for video screens. Subclasses assign toolPlayer and implement the player callbacks;
 * playVideoModel puts an app id, file id and title into a SuperPlayerModel and starts on-demand
 * playback.
 */
package com.kd.projectrack.video;

import com.kd.projectrack.base.AppActivity;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;

/**
 * 视频播放Activity: 子类给出播放器(toolPlayer)并处理播放回调
 */
public abstract class VideoActivity<T> extends AppActivity<T> implements SuperPlayerView.OnSuperPlayerViewCallback, SuperPlayerView.PlayTime {

    public SuperPlayerView toolPlayer;

    /**
     * 点播: 腾讯云 appid 与 fileId
     */
    public void playVideoModel(int appid, String fileId, String title) {
        SuperPlayerModel model = new SuperPlayerModel();
        model.appId = appid;
        model.fileId = fileId;
        model.title = title;
        // toolPlayer must be assigned before this call, or it throws NullPointerException.
        toolPlayer.playWithModel(model);
    }
}
