/*
 * Renders each agreement as a row showing its name, starting from an empty list that the activity
 * later replaces.
 */
package com.kd.projectrack.type.agreement;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kd.projectrack.R;

import java.util.ArrayList;

public class AgreementListAdapter extends BaseQuickAdapter<AgreementListEntity,BaseViewHolder> {
    public AgreementListAdapter(){
        super(R.layout.item_agreement_list,new ArrayList<AgreementListEntity>());
    }


    @Override
    protected void convert(BaseViewHolder helper, AgreementListEntity item) {
        // Only the name is shown; the id and URL stay on the entity for the click handler.
        helper.setText(R.id.tv_tool_title,item.name);
    }
}
