// Stand-in for AutoSize (me.jessyan.autosize): only what this app calls.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * Density adaptation to a design width. No design width is configured for this app, so the
 * screen's own density is kept and the call changes nothing.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Empty body here, while the library rescales the activity's density.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
    }
}
