/*
 * Lazily created shared instance with helpers for starting activities, Glide image loading,
 * refresh-layout callbacks, time and number formatting, and saving a bitmap as JPEG. Most methods
 * are instance methods reached through getHelp; dateToStamp is static. Each formatter is created
 * per call, so the methods keep no state between calls.
 */
package com.kd.current.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kd.current.LargeApplication;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 公共方法：跳转、图片加载、刷新监听、时间格式
 */
public class Helper {

    private static Helper helper;

    public static Helper getHelp() {
        if (helper == null) {
            helper = new Helper();
        }
        return helper;
    }

    /**
     * 跳转，bundle 可为空
     */
    public void Jump(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the application, requires
            // the new-task flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //圆形头像
    public void headGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void headGlide(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public void imageGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    //圆角图片，radius 为像素
    public void roundImageGlide(Context context, String url, int radius, ImageView imageView) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image and match the view's shape.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius)))
                .into(imageView);
    }

    /**
     * 下拉刷新、上拉加载交给 ReFresh
     */
    public void reFreshListener(SmartRefreshLayout smartRefreshLayout, final ReFresh reFresh) {
        // Both gestures go to the same ReFresh. The refresh layout is not finished here; that
        // stays the callback's job.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reFresh.onRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                reFresh.onLoadMore();
            }
        });
    }

    /**
     * 当前时间 yyyy-MM-dd HH:mm:ss
     */
    public String timeCurrent() {
        // A new SimpleDateFormat is made on each call, because one instance must not be used by
        // several threads at once.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }

    /**
     * 保存图片到应用的图片目录并通知相册
     */
    public void saveBmp2Gallery(Bitmap bitmap, String name) {
        // The application context is used for the file path, the toasts and the broadcast, so no
        // activity is needed.
        Context context = LargeApplication.getLargeApplication();
        if (bitmap == null) {
            ToastUtils.showShort("图片保存失败");
            return;
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // When external storage is unavailable, the file goes to internal storage instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        // A file with the same name is overwritten.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            ToastUtils.showShort("图片保存失败");
            // Returning here skips the media scan and the success toast; the finally block still
            // closes the stream.
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        //通知媒体库扫描
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        ToastUtils.showShort("图片已保存：" + file.getAbsolutePath());
    }

    /**
     * 保留两位小数
     */
    public String saveDouble(double d) {
        // Always two decimals with half-even rounding: 2 gives "2.00" and 0.125 gives "0.12". The
        // decimal separator follows the default locale.
        return new DecimalFormat("0.00").format(d);
    }

    /**
     * yyyy-MM-dd HH:mm:ss 转毫秒，解析失败返回 0
     */
    public static long dateToStamp(String time) {
        // The text is read in the default time zone and locale. Null and unparseable input both
        // give 0, so callers see 0 for either case.
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
