// Stand-in for SuperPlayerView (Tencent SuperPlayer demo module, app-modified): only what this app calls.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayer;

/**
 * The video player view, without video: it keeps what it is asked to play, its play state and
 * position in seconds, and reports play events to the PlayTime listener. playWithModel reports
 * "prepared" (2013) at once; progress (2005) and end (2006) come from progressForTest and
 * endForTest, standing in for the decoder.
 */
public class SuperPlayerView extends FrameLayout {
    public static final int PLAYSTATE_IDLE = 0;
    public static final int PLAYSTATE_PLAYING = 1;
    public static final int PLAYSTATE_END = 4;

    private OnSuperPlayerViewCallback playerViewCallback;
    private PlayTime playTime;
    private TXVodPlayer vodPlayer;
    private SuperPlayerModel model;
    private int playState = PLAYSTATE_IDLE;
    private boolean paused;
    private boolean fullScreen;
    private int studyStatus;
    private int startTime;
    private int position;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
        playerViewCallback = callback;
    }

    public void setPlayTime(PlayTime playTime) {
        this.playTime = playTime;
    }

    /** 1 marks a course already studied. */
    public void setStudyStatus(int studyStatus) {
        this.studyStatus = studyStatus;
    }

    /** Where playback starts, in seconds; while playing, it also moves there. */
    public void setStartTime(int seconds) {
        startTime = seconds;
        if (playState == PLAYSTATE_PLAYING) {
            position = seconds;
        }
    }

    public void playWithModel(SuperPlayerModel model) {
        this.model = model;
        if (vodPlayer == null) {
            vodPlayer = new TXVodPlayer(getContext());
        }
        playState = PLAYSTATE_PLAYING;
        paused = false;
        position = startTime;
        // Prepared is reported at once, before playWithModel returns; the real player reports it
        // only later, once the video has loaded.
        fireEvent(TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED, new Bundle());
    }

    /** PLAYSTATE_PLAYING from playWithModel until the end or release; PLAYSTATE_IDLE before. */
    public int getPlayState() {
        return playState;
    }

    /** Pauses playback for the activity's pause; the play state stays as it is. */
    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /** The position reached, in seconds. */
    public int getCurrentPosition() {
        return position;
    }

    public SuperPlayerModel getModel() {
        return model;
    }

    /** Leaves full screen. */
    public void backFull() {
        if (fullScreen) {
            fullScreen = false;
            if (playerViewCallback != null) {
                playerViewCallback.onStopFullScreenPlay();
            }
        }
    }

    public void release() {
        playState = PLAYSTATE_IDLE;
        paused = false;
    }

    public void resetPlayer() {
        playState = PLAYSTATE_IDLE;
        paused = false;
        position = 0;
        model = null;
    }

    /** For tests, as the full-screen button: enters full screen. */
    public void fullScreenForTest() {
        if (!fullScreen) {
            fullScreen = true;
            if (playerViewCallback != null) {
                playerViewCallback.onStartFullScreenPlay();
            }
        }
    }

    /** For tests, as the decoder: playback has reached seconds; reports progress (2005) unless paused. */
    public void progressForTest(int seconds) {
        if (playState != PLAYSTATE_PLAYING || paused) {
            return;
        }
        position = seconds;
        Bundle param = new Bundle();
        param.putInt(TXLiveConstants.EVT_PLAY_PROGRESS_MS, seconds * 1000);
        fireEvent(TXLiveConstants.PLAY_EVT_PLAY_PROGRESS, param);
    }

    /** For tests, as the decoder: playback has reached the end; reports end (2006). */
    public void endForTest() {
        if (playState != PLAYSTATE_PLAYING) {
            return;
        }
        playState = PLAYSTATE_END;
        fireEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
    }

    private void fireEvent(int event, Bundle param) {
        if (playTime != null) {
            playTime.onPlayEvent(vodPlayer, event, param);
        }
    }

    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onBackPage();
    }

    public interface PlayTime {
        void onPlayEvent(TXVodPlayer player, int event, Bundle param);
    }
}
