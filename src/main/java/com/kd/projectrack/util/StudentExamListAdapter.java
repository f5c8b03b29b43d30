/*
 * Section list adapter for exam entries. Each header row shows one candidate's details: name,
 * gender, class, number, ID photo, ID number and exam address. Each item row under it shows one
 * subject with its start and end time, read from the wrapped object t. Taps on the header photo
 * are passed to the adapter's child click listener.
 */
package com.kd.projectrack.util;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.ShopBean;
import com.kd.current.bean.ShopTitleBean;
import com.kd.current.util.Helper;
import com.kd.projectrack.R;

import java.util.List;

public class StudentExamListAdapter<T> extends BaseSectionQuickAdapter<ShopTitleBean, BaseViewHolder> {
    ImageView iv_item_info_head;
    List<ShopBean.AttrsBean> arrayHome;
    Context context;

    public StudentExamListAdapter(int layoutResId, int sectionHeadResId, List arrayHome, Context context) {
        super(layoutResId, sectionHeadResId, arrayHome);
        this.arrayHome = arrayHome;
        this.context = context;
    }

    @Override
    protected void convertHead(BaseViewHolder helper, ShopTitleBean item) {
        // Holds the photo view of the header bound last.
        iv_item_info_head = helper.getView(R.id.iv_item_info_head);

        helper.setText(R.id.tv_item_info_name, "姓名：" + item.getRead_name());
        // Gender 0 shows 男; any other value shows 女.
        if (item.getGender() == 0) {
            helper.setText(R.id.tv_item_info_sex, "性别：男");
        } else {
            helper.setText(R.id.tv_item_info_sex, "性别：女");
        }

        helper.setText(R.id.tv_item_info_class, "专业/班级：" + item.getSpecialty_name() + "（" + item.getSquad_name() + ")");
        helper.setText(R.id.tv_item_info_number, "编号：" + item.getId());

        // The photo comes from id_card_front and is loaded with the context given to the
        // constructor.
        Helper.getHelp().imageGlide(context, item.getId_card_front(), iv_item_info_head);
        helper.setText(R.id.tv_item_info_card, "身份证号：" + item.getId_card());
        helper.setText(R.id.tv_item_info_address, "考试地址：" + item.getExam_address());
        // Lets the host receive taps on the photo through the adapter's child click callback.
        helper.addOnClickListener(R.id.iv_item_info_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTitleBean item) {
        helper.setText(R.id.tv_item_info_name, "考试科目：" + item.t.getSubject_name());
        // Start and end times are joined with a dash, giving "考试时间：start — end".
        helper.setText(R.id.tv_item_info_start_time, "考试时间：" + item.t.getStart_time() +" — "+ item.t.getEnd_time());
    }
}
