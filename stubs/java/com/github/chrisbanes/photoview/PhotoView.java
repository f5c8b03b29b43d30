// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview): hands on to the served 1.2.4 (uk.co.senab.photoview).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Zoomable ImageView. As in 2.x, a click listener also fires on a single tap, which the 1.2.4
 * attacher otherwise takes for itself.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        super.setOnClickListener(listener);
        if (listener == null) {
            setOnViewTapListener(null);
            return;
        }
        setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                listener.onClick(PhotoView.this);
            }
        });
    }
}
