/*
 * Shows a web form for completing the user's details, and closes the screen when the page
 * navigates to one fixed URL. initView reads the title, start URL and flow flags from the intent
 * extras. It installs a client that routes navigation and a chrome client that feeds the page's
 * file pickers from the phone's gallery, then shows a loading dialog and loads the page. The
 * picked image comes back through onActivityResult, which answers the callback that
 * openFileChooser stored. The dialog closes once progress reaches 100.
 */
package com.kd.projectrack.type;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.util.ActivityManager;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.type.paysuccess.CourseAddressActivity;
import com.kd.projectrack.util.X5WebView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.io.File;
import java.util.List;

public class PerfectInfoActivity extends AppActivity {
    @BindView(R.id.web_home)
    X5WebView mWebView;
    /**
     * Pending file-chooser callback from the page; it is set in openFileChooser and answered, then
     * cleared, in onActivityResult, and a newer request overwrites an older one.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Flow flag from the "type" extra, 0 when absent; only 0 allows the jump to
     * CourseAddressActivity.
     */
    private int type;

    @Override
    protected void initView() {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        // getExtras() must be non-null, so the screen has to be started with extras carrying at
        // least "name" and "html".
        init(getIntent().getExtras().getString("name"));
        ActivityManager.getInstance().addActivity(this);
        String html = getIntent().getExtras().getString("html");
        type = getIntent().getIntExtra("type", 0);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Reaching this exact URL means the form is done, so a follow-up is picked and the
                // screen finishes. With isSuccessBack true a toast is shown; otherwise type 0 plus
                // a non-empty order_id opens CourseAddressActivity with that order_id, and any
                // other case shows the same toast.
                if (TextUtils.equals(url, "http://web.example/")) {
                    if(getIntent().getExtras().containsKey("isSuccessBack")&&getIntent().getExtras().getBoolean("isSuccessBack",false)){
                        ToastUtils.showShort("资料编辑成功，请等待审核");
                    }else {
                        if(type==0&&!TextUtils.isEmpty(getIntent().getExtras().getString("order_id"))){
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id",getIntent().getExtras().getString("order_id"));
                            Helper.getHelp().Jump(PerfectInfoActivity.this, CourseAddressActivity.class,bundle);
                        }else {
                            ToastUtils.showShort("资料编辑成功，请等待审核");
                        }

                    }
                    finish();
                } else {
                    // Other http or https links load in this same view, and because every URL
                    // returns true, links with other schemes are neither loaded here nor handed to
                    // the system.
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        webView.loadUrl(url);
                        return true;
                    }
                }
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            /***
             * 网页选择文件时打开本机相册
             */
            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                mValueCallback = valueCallback;
                selectImg();
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    loaDismiss();
                }
            }
        });
        // The dialog is shown before loading so that onProgressChanged reaching 100 has something
        // to dismiss.
        loadShow(getString(R.string.load_all_app));
        mWebView.loadUrl(html);
    }

    /*************************
     * 打开图片选择
     *********************************/
    protected void selectImg() {
        // Opens the gallery for one image under request code 1000, which onActivityResult checks;
        // compression is on, so the result may carry a compressed path.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .compress(true)
                .minimumCompressSize(60)
                .glideOverride(320, 390)
                .forResult(1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every path through this method answers a pending callback exactly once and then clears it.
        // Null tells the page that nothing was chosen.
        if (mValueCallback == null) return;
        if (requestCode == 1000 && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                LocalMedia media = list.get(0);
                // Prefers the compressed file when the picker produced one, else the original
                // path.
                Uri uri = Uri.fromFile(new File(media.isCompressed() ? media.getCompressPath() : media.getPath()));
                if (uri != null) {
                    mValueCallback.onReceiveValue(uri);
                    mValueCallback = null;
                } else {
                    mValueCallback.onReceiveValue(null);
                    mValueCallback = null;
                }
            } else {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
        } else {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_perfect_info;
    }
}
