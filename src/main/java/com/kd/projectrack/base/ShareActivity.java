/*
 * Base activity for sharing screens that forwards every activity result to the UMeng share API, so
 * share flows opened from here can report their outcome; the ShareCallback hooks default to doing
 * nothing.
 */
package com.kd.projectrack.base;

import android.content.Intent;

import com.kd.current.util.ShareCallback;
import com.umeng.socialize.UMShareAPI;

public abstract class ShareActivity extends AppActivity implements ShareCallback {

    @Override
    public void onShareSuccess(String name) {

    }

    @Override
    public void onShareError(String name) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }
}
