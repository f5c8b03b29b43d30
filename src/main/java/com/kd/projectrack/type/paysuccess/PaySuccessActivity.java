/*
 * Shows the payment-success screen and sends the user on to the next enrollment step. initView
 * reads the intent extras to fill in the amount text and label the button. The click handler reads
 * the same extras again and uses the integer "type" extra to choose between an info-completion web
 * page and the course-location picker, then closes this screen. Every path expects the intent to
 * carry extras.
 */
package com.kd.projectrack.type.paysuccess;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kd.current.bean.PaySuccessBean;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.current.view.PaySuccessView;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.type.PerfectInfoActivity;

public class PaySuccessActivity extends AppActivity<PaySuccessBean> implements  PaySuccessView{


    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    private String specialty_id;
    private String corpsSystemId;
    private boolean isStudent;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void initView() {
        init("支付成功");
        // getExtras is assumed to be non-null, so an intent without extras fails here on the first
        // read.
        isStudent = getIntent().getExtras().getBoolean("isStudent", false);
        specialty_id = getIntent().getExtras().getString("specialty_id");
        corpsSystemId = getIntent().getExtras().getString("corpsSystemId");
        mTvMoney.setText("您已成功报名缴费  ¥" +getIntent().getExtras().getString("specialty_money"));
        // A missing "type" extra reads as 0 and takes the info-completion branch.
        if (getIntent().getExtras().getInt("type") == 0){
            tvSubmit.setText("完善学员资料");
        }else {
            tvSubmit.setText("选择面授课程地点");
        }
    }

    @Override
    public void onPerfectInfoH5(String html) {

    }

    @Override
    public String type() {
        return "post";
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Uses the same test as initView, so the action always matches the button label.
                if (getIntent().getExtras().getInt("type") == 0){
                    //完善资料
                    String token = SharedUtil.getString("token", "");
                    StringBuffer stringBuffer = new StringBuffer();
                    // The query carries the token, a 1/0 student flag, the specialty and legion
                    // ids and the order id. For a token "prefix abc" the api_token value becomes
                    // "abc", and a token with no space is used whole after trimming.
                    stringBuffer.append("https://app.example/specialty/info_view")
                            .append("?api_token=")
                            // strip the token prefix up to the first space, if any
                            .append(token.substring(Math.max(token.indexOf(" "), 0)).trim())
                            .append("&type=")
                            .append(isStudent?"1":"0")
                            .append("&specialty_id=")
                            .append(specialty_id)
                            .append("&legion_id=")
                            .append(corpsSystemId)
                            .append("&specialty_order_id=")
                            .append(getIntent().getExtras().getString("order_id"));
                    Bundle bundle = new Bundle();
                    bundle.putString("name","完善资料");
                    bundle.putString("html",stringBuffer.toString());
                    bundle.putInt("type",getIntent().getExtras().getInt("type"));
                    bundle.putString("order_id",getIntent().getExtras().getString("order_id"));
                    // The next screen gets the finished URL under "html", along with the order id
                    // and type, and isSuccessBack set to false.
                    bundle.putBoolean("isSuccessBack",false);
                    Helper.getHelp().Jump(PaySuccessActivity.this, PerfectInfoActivity.class,bundle);
                } else {//选择面授课程地点
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id",getIntent().getExtras().getString("order_id"));
                    Helper.getHelp().Jump(PaySuccessActivity.this, CourseAddressActivity.class,bundle);
                }
                // Finishing after either jump takes this screen off the back stack, so pressing
                // back does not return to the success page.
                finish();
                break;
        }
    }
}
