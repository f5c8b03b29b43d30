/*
 * Embeds a TypeSubsetFragment in this fragment's frg_study container with no category or
 * corpsSystemId preset.
 */
package com.kd.projectrack.type;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;

public class TypeFragment extends BaseFragment {

    TypeSubsetFragment mSubsetFragment;

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        initData();
    }

    private void initData() {
        mSubsetFragment = TypeSubsetFragment.getInstance(0);
        // An empty id makes setType skip the p1 parameter, so the first request asks for the
        // unfiltered category list.
        mSubsetFragment.setTypeId("");
        if (mSubsetFragment != null) {
            addFragment(mSubsetFragment, R.id.frg_study);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type;
    }
}
