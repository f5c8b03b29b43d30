/*
 * Lists a specialty's subjects with name, exam fee, total price and a selection icon, and reports
 * the selected ids. setType picks which school fee is added to the exam fee. setNewData stores
 * is_registered, which decides whether the icon is clickable and whether ids are reported, and it
 * preselects every subject when unregistered.
 */
package com.kd.projectrack.type.apply;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.current.bean.SpecialtyDetailBean;
import com.kd.projectrack.R;

import java.math.BigDecimal;
import java.util.List;

public class ApplyAdapter extends BaseQuickAdapter<SpecialtyDetailBean.SubjectsBean, BaseViewHolder> {

    private int mType = 1; //1在校生；2社会生
    private boolean is_registered;

    public ApplyAdapter(@Nullable List<SpecialtyDetailBean.SubjectsBean> data) {
        super(R.layout.ry_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialtyDetailBean.SubjectsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_exam_money, "（含考试费" + item.getExam_money() + "元）");

        // Row price is the chosen school fee plus the exam fee: 100.00 and 20.00 show 120.00, the
        // same sum setMoney uses for each selected subject.
        if (mType == 1) {
            helper.setText(R.id.tv_money, new BigDecimal(item.getIn_school_money()).add(new BigDecimal(item.getExam_money())).toString());
        } else {
            helper.setText(R.id.tv_money, new BigDecimal(item.getNoin_school_money()).add(new BigDecimal(item.getExam_money())).toString());
        }

        if (item.isClick()) {
            helper.setImageResource(R.id.iv_one, R.drawable.ic_type_xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_one, R.drawable.ic_type_weixuanzhong);
        }
        // Without is_registered no child click is registered, so the activity's toggle never runs
        // and the preselection stays.
        if(is_registered){
            helper.addOnClickListener(R.id.iv_one);
        }
    }

    public void setType(int type) {
        mType = type;
    }

    public void setNewData(List<SpecialtyDetailBean.SubjectsBean> data,boolean is_registered) {
        this.is_registered=is_registered;
        // Marks every subject selected before replacing the data, so the activity's total covers
        // all of them.
        if(!this.is_registered){
            for (SpecialtyDetailBean.SubjectsBean sub:data) {
                sub.setClick(true);
            }
        }

        replaceData(data);
    }

    /**
     * Joins the ids of selected subjects with commas in list order, so ids 3 and 7 give "3,7". It
     * returns an empty string when the user is unregistered or nothing is selected.
     */
    public  String getIds(){
        if(!this.is_registered){
            return "";
        }

        List<SpecialtyDetailBean.SubjectsBean> list=getData();
        StringBuilder stringBuilder=null;
        for (SpecialtyDetailBean.SubjectsBean sub:list) {
            if(sub.isClick()){
                if(stringBuilder==null){
                    stringBuilder=new StringBuilder();
                    stringBuilder.append(sub.getId());
                }else{
                    stringBuilder.append(",");
                    stringBuilder.append(sub.getId());
                }
            }
        }
        if(stringBuilder!=null){
           return  stringBuilder.toString();
        }
        return "";
    }

}
