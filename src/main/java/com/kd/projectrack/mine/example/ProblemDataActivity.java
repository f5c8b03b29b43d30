/*
 * Displays the answer analysis for one question option as HTML in a web view. initView titles the
 * page with the option text from the extras, builds the request URL from the question id, adds the
 * option code as a parameter and asks the presenter for a single record. The answer markup from
 * that record is then loaded into the web view by onWriteSuccess.
 */
package com.kd.projectrack.mine.example;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.kd.current.bean.DataSource;
import com.kd.current.bean.WriteBean;
import com.kd.current.custom.SPWebView;
import com.kd.current.view.WriteView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

import java.util.List;

public class ProblemDataActivity extends AppActivity implements WriteView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.web_problem)
    SPWebView webProblem;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_problem_data;
    }

    @Override
    protected void initView() {
        init("试题解析");
        tvTitle.setText(getIntent().getExtras().getString("name"));
        // Returning true after loading the URL here keeps tapped links inside this same web view.
        webProblem.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/user/question_bank/word_problems/" + getIntent().getExtras().getString("id");
        hashMap.put("code", getIntent().getExtras().getString("code"));
        mainPresenter.writeRequest(this);
    }

    @Override
    public void onWriteSuccess(DataSource<WriteBean> dataSource) {
        loaDismiss();
        // The answer string is rendered as UTF-8 HTML, with an empty base URL and no history URL.
        webProblem.loadDataWithBaseURL("", dataSource.getData().getAnswer(), "text/html", "UTF-8", null);
    }

    @Override
    public void onWriteListSuccess(DataSource<List<WriteBean>> dataSource) {
    }
}
