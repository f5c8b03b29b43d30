/*
 * Bottom popup that shares to WeChat chat or Moments, either as a webpage card or as one picture.
 * The constructor used decides the mode: the five-argument one fills title, url, subtitle and
 * image for a webpage card, and the two-argument one sets only shareImage. Below, an empty
 * shareImage is what selects webpage mode. show() dims the activity window and the dismiss
 * listener restores it. A button click runs share(scene, String), which loads the picture through
 * Glide or falls back to the bundled logo, then share(scene, Bitmap), which builds the request,
 * sends it through the IWXAPI and dismisses the popup.
 */
package com.kd.projectrack.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.kd.projectrack.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class SharePopup extends PopupWindow {
    /**
     * Used to inflate the layout, dim the window, read resources and start Glide loads, so it must
     * stay valid while the popup is showing.
     */
    private Activity mActivity;//上下文

    private String title;//标题
    private String url;//地址
    private String subtitle;//副标题  介绍
    private String image;//图片
    /**
     * Set only by the second constructor. When it is non-empty, the picture itself is sent and
     * title, url and subtitle stay null.
     */
    private String shareImage;
    /**
     * Handle that share(int, Bitmap) uses to send the built request.
     */
    private IWXAPI api;

    public SharePopup(Activity activity, String title, String url, String subtitle, String image) {
        this.mActivity = activity;
        this.title = title;
        this.url = url;
        this.subtitle = subtitle;
        this.image = image;
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        initView();
    }

    public SharePopup(Activity activity, String shareImage) {
        this.mActivity = activity;
        this.shareImage = shareImage;
        api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WECHAT_APP_ID", false);
        initView();
    }

    private void initView() {
        // Inflated with a null root, so the layout's own root size is ignored and the width and
        // height set just below apply instead.
        View contentView = mActivity.getLayoutInflater().inflate(R.layout.popup_share_layout, null, false);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable lets the back key or a tap outside close the popup. On
        // older platform versions, outside taps only dismiss when a non-null background drawable
        // is set, as it is two lines down.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(mActivity, R.color.white)));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every way of closing: cancel, outside tap, back key, or the dismiss()
                // after sending. That is why the dimming is undone here and not in each of those
                // paths.
                setBackgroundAlpha(1.0f);//恢复背景透明度
            }
        });
        contentView.findViewById(R.id.mTvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.mTvWeChat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat scene for this button and Moments for the one below; the same value is
                // passed on as req.scene.
                if (TextUtils.isEmpty(shareImage)) {
                    // In webpage mode, image is the card thumbnail. In image mode, shareImage is
                    // the picture itself.
                    share(SendMessageToWX.Req.WXSceneSession, image);
                } else {
                    share(SendMessageToWX.Req.WXSceneSession, shareImage);
                }
            }
        });
        contentView.findViewById(R.id.mTvWeChatFriend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(shareImage)) {
                    share(SendMessageToWX.Req.WXSceneTimeline, image);
                } else {
                    share(SendMessageToWX.Req.WXSceneTimeline, shareImage);
                }
            }
        });

    }


    /**
     * 改变屏幕的背景的透明度
     * 此处用于点击分享按以后，背景色变暗
     * dismiss后调用setOnDismissListener()恢复不透明度
     *
     * @param bgAlpha 1为不透明，0为全透明，0.5半透明
     */
    private void setBackgroundAlpha(float bgAlpha) {
        // The alpha is set on the activity window, not on the popup's own window. The attributes
        // must be written back with setAttributes for the change to show.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    public void show(View parent) {
        //底部
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Dims only after the popup is placed. The dismiss listener sets it back to fully opaque.
        setBackgroundAlpha(0.5f);//设置屏幕透明度
    }

    /**
     * 分享逻辑
     */
    private void share(final int scene, String image) {
        // A null or empty address skips the download and shares the bundled logo straight away.
        if (TextUtils.isEmpty(image)) {
            share(scene, BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_logo_icon));
        } else {
            // The two branches differ only in decode size. Webpage mode preloads at 200x200
            // because it only needs a thumbnail. Image mode calls preload() at the original size,
            // so the sent picture keeps its resolution.
            if (TextUtils.isEmpty(shareImage)) {
                Glide.with(mActivity).asBitmap().load(image).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed download still shares, using the logo in place of the picture.
                        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_logo_icon);
                        share(scene, bitmap);
                        // Returning false leaves Glide's normal handling in place. The share has
                        // already been started from inside the callback.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        share(scene, bitmap);
                        return false;
                    }
                }).preload(200, 200);
            } else {
                Glide.with(mActivity).asBitmap().load(image).listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        Bitmap bitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.app_logo_icon);
                        share(scene, bitmap);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        share(scene, bitmap);
                        return false;
                    }
                }).preload();
            }
        }
    }

    /**
     * 分享核心逻辑
     */
    private void share(int scene, Bitmap bmp) {
        // Example: a popup built with title, url, subtitle and image sends a webpage card. One
        // built with only a shareImage address sends an image object instead.
        if (TextUtils.isEmpty(shareImage)) {
            WXWebpageObject webpageObject = new WXWebpageObject();
            webpageObject.webpageUrl = url;
            WXMediaMessage msg = new WXMediaMessage(webpageObject);
            msg.title = title;
            msg.description = subtitle;
            // Scaled to a fixed 150x150 without keeping the aspect ratio. The thumbnail copy is
            // recycled by bmpToByteArray, while bmp itself is not.
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            msg.thumbData = bmpToByteArray(thumb, true);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The tag is "webpage" followed by the current milliseconds.
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Same value as the scene argument: 0 for a chat, 1 for Moments, as the button handlers
            // pass it.
            req.scene = scene;//0是对话，1是朋友圈
            api.sendReq(req);
        } else {
            // The full bitmap goes into the image object. A separate 200x200 copy is made below
            // for the preview.
            WXImageObject imgObj = new WXImageObject(bmp);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imgObj;

            //设置缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bmp, 200, 200, true);
            msg.thumbData = bmpToByteArray(thumb, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = scene;//0是对话，1是朋友圈
            api.sendReq(req);
        }
        // Closing here also fires the dismiss listener, which restores the window alpha.
        dismiss();
    }

    /**
     * Encodes as PNG, which is lossless, so the quality value of 100 has no effect. With
     * needRecycle true, bmp is recycled after encoding and the caller must not use it again.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            // Closing a ByteArrayOutputStream has no effect. The bytes were already copied out on
            // the line above.
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private String buildTransaction(final String type) {
        // A null type yields only the millisecond count; otherwise the type is prefixed. Two calls
        // within the same millisecond return the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
