// Stand-in for TXVodPlayer (com.tencent.rtmp, Tencent LiteAV SDK): only what this app calls.
package com.tencent.rtmp;

import android.content.Context;

/**
 * The on-demand player that play events name; nothing is decoded here.
 */
public class TXVodPlayer {

    public TXVodPlayer(Context context) {
    }
}
