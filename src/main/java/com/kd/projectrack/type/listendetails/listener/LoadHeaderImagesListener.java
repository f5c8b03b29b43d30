/*
 * Callback that receives an ImageView paired with a TabLayout tab; implementers decide what to
 * load.
 */
package com.kd.projectrack.type.listendetails.listener;

import android.support.design.widget.TabLayout;
import android.widget.ImageView;

public interface LoadHeaderImagesListener {
    void loadHeaderImages(ImageView imageView, TabLayout.Tab tab);
}
