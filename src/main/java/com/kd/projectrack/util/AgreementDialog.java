/*
 * Shows a consent dialog over MainActivity whose description holds two tappable links. Each link
 * opens WebHomeActivity with a title and the detail_url of one use_agreement entry: index 0 for
 * the service agreement and index 1 for the privacy policy. The no button dismisses the dialog and
 * finishes MainActivity. The yes button records the first-launch flag through StartActivity and
 * then dismisses. Back presses and outside touches cannot close the dialog, so the user must pick
 * one of the two buttons.
 */
package com.kd.projectrack.util;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.kd.current.bean.RegistrationAgreementEntity;
import com.kd.current.util.Helper;
import com.kd.projectrack.MainActivity;
import com.kd.projectrack.R;
import com.kd.projectrack.StartActivity;
import com.kd.projectrack.mine.myorder.WebHomeActivity;

public class AgreementDialog extends Dialog {

    private MainActivity mainActivity;

    private RegistrationAgreementEntity mEntity;

    /**
     * The activity is kept as a MainActivity rather than a plain Context because the no button
     * calls finish() on it and the link spans start activities from it.
     */
    public AgreementDialog(@NonNull MainActivity context, RegistrationAgreementEntity mEntity) {
        super(context, R.style.agreement_dialog);
        this.mainActivity=context;
        this.mEntity=mEntity;
        // The span fields are instance initializers, so they have already run before this
        // constructor body calls initView, and they are non-null when they are attached.
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_agreement, null, false);
        setContentView(view);

        TextView mTvDesc=view.findViewById(R.id.mTvDesc);

        SpannableStringBuilder span = new SpannableStringBuilder();
        span.append("请你务必谨慎阅读，充分理解《服务协议》和《隐私政策》。如你同意，请点击“同意”开始接受我们的服务。");
        // Offsets are indexes into the sentence above. 《 is at index 13 and 》 at 18, so the
        // end-exclusive range 13–19 covers 《服务协议》. Likewise, 20–26 covers 《隐私政策》. Any change to
        // the wording must shift both ranges.
        span.setSpan(serviceAgreementSpan, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //下面这是设置前景色
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#407ed7")), 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(privacyPolicySpan, 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#407ed7")), 20, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would show colored but do nothing.
        mTvDesc.setMovementMethod(LinkMovementMethod.getInstance());
        mTvDesc.setText(span);

        view.findViewById(R.id.mTvNo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mainActivity.finish();
            }
        });

        view.findViewById(R.id.mTvYes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is written before dismissing. This dialog only records consent and does
                // not start anything else.
                StartActivity.setFirstApp(getContext());
                dismiss();
            }
        });

        // Blocks the back key and outside touches from closing the dialog, so the only exits are
        // the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Widens the window to full screen width and keeps its height at the content's height.
        if (getWindow() != null) {
            WindowManager.LayoutParams params=getWindow().getAttributes();
            params.width= ViewGroup.LayoutParams.MATCH_PARENT;
            params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    private ClickableSpan serviceAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "服务协议");
            // Requires use_agreement to hold at least two entries. This span reads index 0 and the
            // privacy span reads index 1, and a shorter list throws IndexOutOfBoundsException when
            // the link is tapped.
            bundle.putString("url", mEntity.use_agreement.get(0).detail_url);
            Helper.getHelp().Jump(mainActivity, WebHomeActivity.class, bundle);
        }
    };

    // 定义ClickableSpan点击事件
    private ClickableSpan privacyPolicySpan = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("name", "隐私政策");
            bundle.putString("url", mEntity.use_agreement.get(1).detail_url);
            Helper.getHelp().Jump(mainActivity, WebHomeActivity.class, bundle);
        }
    };

}
