/*
 * Connects an InformationSharingActivity to its form layout. The constructor resolves every
 * required view by id. Plain inputs and labels go straight into the activity's fields. Clickable
 * views get a listener that calls the activity's onViewClicked, and six of them are also stored as
 * activity fields. Each clickable view is additionally kept in one of this object's private View
 * fields, which unbind later uses to detach the listener; unbind clears the activity fields and
 * those listeners in one pass and can succeed only once.
 */
package com.kd.projectrack.type.informationsharing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.kd.projectrack.R;

public class InformationSharingActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the null check in unbind relies on it.
     */
    private InformationSharingActivity target;

    /**
     * One field per clickable view, thirteen in all; each is written once in the constructor, then
     * read and nulled in unbind.
     */
    private View view7f090100;
    private View view7f090103;
    private View view7f090106;
    private View view7f090109;
    private View view7f09010c;
    private View view7f09010f;
    private View view7f090112;
    private View view7f090115;
    private View view7f090118;
    private View view7f09011b;
    private View view7f09011e;
    private View view7f090121;
    private View view7f090124;

    @UiThread
    public InformationSharingActivity_ViewBinding(InformationSharingActivity target) {
        // Starts lookups at the decor view, so the activity must already have set its content
        // view; any missing id makes construction throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationSharingActivity_ViewBinding(final InformationSharingActivity target, View source) {
        // target is stored before any lookup so unbind can always reach it. The parameter is final
        // so the anonymous listeners can capture it.
        this.target = target;

        // Scratch holder reused for each looked-up view before it is cast, stored and given a
        // listener.
        View view;
        // For views that are both a field and a click target, the view is found once and then
        // cast. A wrong view type therefore fails here, with the field name in the message, rather
        // than later when the field is used.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view7f090124 = view;
        // All thirteen listeners forward to the single onViewClicked, which has to tell the views
        // apart by id. The debouncing base class ignores further taps until the main thread has
        // handled the first, so a quick double tap on submit does not fire twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(view, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Text inputs and display labels are bound without listeners, so clicks on them do not
        // reach onViewClicked.
        target.mEtReadName = Utils.findRequiredViewAsType(source, R.id.et_read_name, "field 'mEtReadName'", EditText.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_card_front, "field 'mIvCardFront' and method 'onViewClicked'");
        target.mIvCardFront = Utils.castView(view, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_card_contrary, "field 'mIvCardContrary' and method 'onViewClicked'");
        target.mIvCardContrary = Utils.castView(view, R.id.iv_card_contrary, "field 'mIvCardContrary'", ImageView.class);
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvEthnic = Utils.findRequiredViewAsType(source, R.id.tv_ethnic, "field 'mTvEthnic'", TextView.class);
        target.mTvPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.tv_politics_status, "field 'mTvPoliticsStatus'", TextView.class);
        target.mTvUniversity = Utils.findRequiredViewAsType(source, R.id.tv_university, "field 'mTvUniversity'", TextView.class);
        target.mTvDiploma = Utils.findRequiredViewAsType(source, R.id.tv_diploma, "field 'mTvDiploma'", TextView.class);
        target.mTvGraduationTime = Utils.findRequiredViewAsType(source, R.id.tv_graduation_time, "field 'mTvGraduationTime'", TextView.class);
        target.mTvWork = Utils.findRequiredViewAsType(source, R.id.tv_work, "field 'mTvWork'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_students_photos, "field 'mIvStudentsPhotos' and method 'onViewClicked'");
        target.mIvStudentsPhotos = Utils.castView(view, R.id.iv_students_photos, "field 'mIvStudentsPhotos'", ImageView.class);
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtProfessional = Utils.findRequiredViewAsType(source, R.id.et_professional, "field 'mEtProfessional'", EditText.class);
        target.mEtClassAndGrade = Utils.findRequiredViewAsType(source, R.id.et_class_and_grade, "field 'mEtClassAndGrade'", EditText.class);
        target.mEtWechat = Utils.findRequiredViewAsType(source, R.id.et_wechat, "field 'mEtWechat'", EditText.class);
        target.mEtQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'mEtQq'", EditText.class);
        target.mEtEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'mEtEmail'", EditText.class);
        target.mTvEnterSchoolTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_school_time, "field 'mTvEnterSchoolTime'", TextView.class);
        // mLlWork is a LinearLayout rather than a text or image view, so the cast checks for that
        // type. Changing the layout element's type means changing the field type as well.
        view = Utils.findRequiredView(source, R.id.ll_work, "field 'mLlWork' and method 'onViewClicked'");
        target.mLlWork = Utils.castView(view, R.id.ll_work, "field 'mLlWork'", LinearLayout.class);
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // mLlStudentsPhotos is a field only and gets no listener, unlike mLlWork just above, which
        // is both a field and a click target.
        target.mLlStudentsPhotos = Utils.findRequiredViewAsType(source, R.id.ll_students_photos, "field 'mLlStudentsPhotos'", LinearLayout.class);
        // The remaining seven rows are click targets only: the activity gets no field for them,
        // and each view is kept solely for unbind.
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        view7f09010c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_diploma, "method 'onViewClicked'");
        view7f09010f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enter_school_time, "method 'onViewClicked'");
        view7f090112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ethnic, "method 'onViewClicked'");
        view7f090115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_graduation_time, "method 'onViewClicked'");
        view7f090118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_politics_status, "method 'onViewClicked'");
        view7f09011b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_university, "method 'onViewClicked'");
        view7f09011e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationSharingActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already nulled
        // listener views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its view references; any activity code
        // that touches these fields after unbind sees null.
        target.mTvSubmit = null;
        target.mIvAvatar = null;
        target.mEtReadName = null;
        target.mEtIdCard = null;
        target.mTvAddress = null;
        target.mIvCardFront = null;
        target.mIvCardContrary = null;
        target.mTvEthnic = null;
        target.mTvPoliticsStatus = null;
        target.mTvUniversity = null;
        target.mTvDiploma = null;
        target.mTvGraduationTime = null;
        target.mTvWork = null;
        target.mIvStudentsPhotos = null;
        target.mEtProfessional = null;
        target.mEtClassAndGrade = null;
        target.mEtWechat = null;
        target.mEtQq = null;
        target.mEtEmail = null;
        target.mTvEnterSchoolTime = null;
        target.mLlWork = null;
        target.mLlStudentsPhotos = null;

        // Detaching each listener breaks the path from the view back to the activity through the
        // anonymous listener class. Each view field is then nulled so this binding holds no views
        // either.
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f09010c.setOnClickListener(null);
        view7f09010c = null;
        view7f09010f.setOnClickListener(null);
        view7f09010f = null;
        view7f090112.setOnClickListener(null);
        view7f090112 = null;
        view7f090115.setOnClickListener(null);
        view7f090115 = null;
        view7f090118.setOnClickListener(null);
        view7f090118 = null;
        view7f09011b.setOnClickListener(null);
        view7f09011b = null;
        view7f09011e.setOnClickListener(null);
        view7f09011e = null;
        view7f090121.setOnClickListener(null);
        view7f090121 = null;
        view7f090124.setOnClickListener(null);
        view7f090124 = null;
    }
}
