/*
 * Full-screen zoomable viewer for a question image. Glide loads the "imgUrl" extra as a Bitmap
 * into the PhotoView and keeps it for saving. A long press offers to save it when the "imgName"
 * extra has visible text, and a tap closes the activity.
 */
package com.kd.projectrack.mine.example;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public class WriteImgActivity extends AppActivity {

    @BindView(R.id.iv_write_img)
    PhotoView ivWriteImg;

    /**
     * Null until Glide delivers the image; saving uses whatever is held at that moment.
     */
    Bitmap bitmap;

    /**
     * Built on the first long press and reused after that.
     */
    QMUIDialog qmuiDialog;


    @Override
    protected int provideContentViewId() {
        return R.layout.dialog_write;
    }

    @Override
    protected void initView() {


        // asBitmap makes the result a Bitmap, which the save action can write out.
        Glide.with(this)
                .asBitmap()
                .load(getIntent().getExtras().getString("imgUrl"))

                .into(new BitmapImageViewTarget(ivWriteImg) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        super.onResourceReady(resource, transition);
                        ivWriteImg.setImageBitmap(resource);
                        bitmap = resource;
                    }
                });


        ivWriteImg.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Saving is offered only when "imgName" is non-blank; the listener returns false
                // whether or not the dialog opens.
                if(!StringUtils.isSpace(getIntent().getExtras().getString("imgName"))){
                    keepImg();
                }
                return false;
            }
        });


    }

    /**
     * Asks before saving: cancel only dismisses, confirm dismisses and then hands the held bitmap
     * to Helper.saveBmp2Gallery.
     */
    public void keepImg(){
        if (qmuiDialog ==null){
            qmuiDialog = new QMUIDialog.MessageDialogBuilder(this)
                    .setMessage("是否保存图片?")
                    .addAction("取消", new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                        }
                    })
                    .addAction(0,"确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            dialog.dismiss();
                            Helper.getHelp().saveBmp2Gallery(bitmap,"11111");
                        }
                    })
                    .create(R.style.QMUI_Dialog);
        }
        qmuiDialog.show();
    }


    /**
     * A tap anywhere on the image closes the viewer.
     */
    @OnClick(R.id.iv_write_img)
    public void onViewClicked() {
        finish();
    }
}
