// Stand-in for QRCodeView (cn.bingoogolapple.qrcode BGAQRCode): only what this app calls.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The scanner view without a camera: a code read is handed in through handleResult. It reaches
 * the delegate only while spotting (from startSpot until stopSpot, stopCamera or onDestroy); as
 * with the camera, spotting ends with the first result delivered and startSpot starts it again.
 */
public abstract class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;
    private boolean spotting;

    public QRCodeView(Context context) {
        this(context, null);
    }

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    /** There is no camera to open. */
    public void startCamera() {
    }

    public void stopCamera() {
        stopSpot();
    }

    /** There is no scan frame to draw. */
    public void showScanRect() {
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    public void onDestroy() {
        stopCamera();
        mDelegate = null;
    }

    /**
     * For tests, as the camera: a code was read. Returns whether it went to the delegate.
     */
    public boolean handleResult(String result) {
        if (!spotting || mDelegate == null) {
            return false;
        }
        spotting = false;
        mDelegate.onScanQRCodeSuccess(result);
        return true;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
