/*
 * Hosts a TypeSubsetFragment in frg_study and passes the intent's optional "id" and its
 * "corpsSystemId" to it before adding it.
 */
package com.kd.projectrack.type;

import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;

public class TypeActivity extends AppActivity {

    TypeSubsetFragment mSubsetFragment;

    @Override
    protected void initView() {
        initData();
    }

    private void initData() {
        mSubsetFragment = TypeSubsetFragment.getInstance(0);
        if (getIntent().getExtras().containsKey("id")) {
            // The int id is turned into a string; without the extra the fragment keeps its empty
            // id, so no p1 filter is sent.
            mSubsetFragment.setTypeId(getIntent().getExtras().getInt("id") + "");
        }
        mSubsetFragment.setCorpsSystemId(getIntent().getExtras().getString("corpsSystemId"));
        if (mSubsetFragment != null) {
            addFragment(mSubsetFragment, R.id.frg_study);
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_type;
    }
}
