package com.kd.projectrack.shop.shopdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.util.EventData;
import com.kd.current.util.Helper;
import com.kd.current.util.StaticClass;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.myorder.MyOrderActivity;
import com.kd.projectrack.shop.ShopActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Shop order paid: shows the amount of the "order_money" extra and leads back to the shop or to
 * the orders.
 */
public class PayOrderSuccessActivity extends AppActivity {

    @BindView(R.id.tv_pay_order_money)
    TextView tvPayOrderMoney;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_order_success;
    }

    @Override
    protected void initView() {
        init("支付成功");
        // getExtras() must not be null here; only the amount may be missing.
        String money = getIntent().getExtras().getString("order_money");
        // Orders paid from the order list arrive without an amount.
        tvPayOrderMoney.setText(StringUtils.isSpace(money) ? "支付成功" : "支付成功 ¥" + money);
        // The order lists reload on 1019, so a paid order leaves the unpaid tab.
        EventBus.getDefault().post(new EventData(StaticClass.TYPE_SELECT_ORDER_LIST));
    }

    @OnClick({R.id.tv_pay_order_shop, R.id.tv_pay_order_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回商城
            case R.id.tv_pay_order_shop:
                // Both jumps pass no extras.
                Helper.getHelp().Jump(this, ShopActivity.class, null);
                break;
            //查看订单
            case R.id.tv_pay_order_look:
                Helper.getHelp().Jump(this, MyOrderActivity.class, null);
                break;
        }
        // Runs after either jump, so going back from the shop or the order list skips this screen.
        finish();
    }
}
