/*
 * Displays an article page in a web view, taking its title, id, collected state, subtitle, image
 * and content URL from intent extras, which must be present. The collect icon toggles the
 * collection state with a request issued through the inherited presenter, and the UI is updated
 * only in onMineSuccess. The share icon opens a SharePopup with the same title, URL, subtitle and
 * image.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.MineBean;
import com.kd.current.custom.SPWebView;
import com.kd.current.view.MineView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.List;

import me.jessyan.autosize.AutoSize;

public class MessageDataActivity extends AppActivity implements MineView {
    /**
     * Holds the collection state as it was before the pending request. onMineSuccess reads it and
     * only then flips it.
     */
    boolean collect=true;
    @BindView(R.id.iv_message_collect)
    ImageView ivMessageCollect;
    @BindView(R.id.iv_message_share)
    ImageView ivMessageShare;
    @BindView(R.id.web_message)
    SPWebView webMessage;
    @BindView(R.id.mLayoutRoot)
    LinearLayout mLayoutRoot;
    private String title;
    private String subtitle;
    private String image;
    private String url;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message_data;
    }

    @Override
    protected void initView() {
        title=getIntent().getExtras().getString("title");
        init(title);
        // With a blank or missing id there is nothing to collect or share, so both icons are
        // hidden.
        if (StringUtils.isSpace(getIntent().getExtras().getString("id"))) {
            ivMessageCollect.setVisibility(View.GONE);
            ivMessageShare.setVisibility(View.GONE);
        }
        // A non-blank collect extra means the article is already collected. That sets collect to
        // true and shows the icon used for the collected state.
        if (StringUtils.isSpace(getIntent().getExtras().getString("collect"))) {
            ivMessageCollect.setImageResource(R.drawable.home_img_left_collect);
            collect = false;
        } else {
            ivMessageCollect.setImageResource(R.drawable.ic_type_not_collect_up);
            collect = true;
        }
        // Returning true after loadUrl keeps every link inside this web view instead of handing it
        // to an external browser.
        webMessage.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        subtitle=getIntent().getExtras().getString("subtitle");
        image=getIntent().getExtras().getString("image");
        // The content extra is used as the page URL and is also passed to the share popup.
        url=getIntent().getExtras().getString("content");
        webMessage.loadUrl(url);
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        // Applies AutoSize density before each view is inflated, so the layout uses the library's
        // scaled density.
        AutoSize.autoConvertDensityOfGlobal(this);
        return super.onCreateView(name, context, attrs);
    }

    @OnClick({R.id.iv_message_collect, R.id.iv_message_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_message_collect:
                // With collect false, the collect endpoint is chosen; otherwise the cancel
                // endpoint is chosen. Either way the article id is appended, and Url, an inherited
                // field, is set before mineRequest is issued.
                if (!collect) {
                    loadShow("收藏中...");
                    Url = "https://api.school.example/api/article/collection/" + getIntent().getExtras().getString("id");
                } else {
                    loadShow("取消中...");
                    Url = "https://api.school.example/api/article/cancel_collection/" + getIntent().getExtras().getString("id");
                }
                mainPresenter.mineRequest(this);
                break;
            case R.id.iv_message_share:
                SharePopup popup=new SharePopup(this,title,url,subtitle,image);
                popup.show(mLayoutRoot);
                break;
        }
    }

    @Override
    public void onMineSuccess(DataSource<MineBean> value) {
        loaDismiss();
        // collect still holds the state from before the request. For example, with collect true a
        // removal has just succeeded, so the uncollected icon is restored and collect becomes
        // false.
        if (collect) {
            //取消收藏
            ToastUtils.showShort("取消收藏成功");
            ivMessageCollect.setImageResource(R.drawable.home_img_left_collect);
        } else {
            ToastUtils.showShort("收藏成功");
            ivMessageCollect.setImageResource(R.drawable.ic_type_not_collect_up);
        }
        collect = !collect;
    }

    @Override
    public void onMineListSuccess(DataSource<List<MineBean>> value) {

    }
}
