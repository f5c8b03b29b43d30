/*
 * Shows a two-pane category browser, with first-level categories on the left and a 3-column grid
 * of groups and specialties on the right. initData builds both lists and calls setType, which puts
 * the request URL and an optional p1 filter into the base class's fields and hands this view to
 * mainPresenter.type. onTypeSuccess then refills the left list from P1 and rebuilds the right list
 * from P2. Clicking a left row sets id and repeats the request, clicking a right item opens
 * TypeDetailsActivity, and the search bar opens SearchActivity.
 */
package com.kd.projectrack.type;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.DataSource;
import com.kd.current.bean.TypeBean;
import com.kd.current.dapter.CustomLinearLayoutManager;
import com.kd.current.util.Helper;
import com.kd.current.view.TypeVIew;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.home.SearchActivity;
import com.kd.projectrack.type.typedetails.TypeDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class TypeSubsetFragment extends BaseFragment<TypeBean.P1Bean> implements TypeVIew {


    @BindView(R.id.ry_type_left)
    RecyclerView mRyTypeLeft;
    @BindView(R.id.ry_type_right)
    RecyclerView mRyTypeRight;
    private TypeLeftAdapter mLeftAdapter;
    private TypeRightAdapter mRightAdapter;
    private ArrayList<TypeBean.P2Bean> mTypeBeanArrayList;
    private List<RightHeaderBean> mHaderBeans;
    private String id = "";//左边一级分类id
    /**
     * Passed to TypeDetailsActivity unchanged; it plays no part in the request.
     */
    private String corpsSystemId;

    /**
     * Must be called before the view is created, because initData sends the first request with
     * this id.
     */
    public void setTypeId(String typeId) {
        this.id = typeId;
    }

    public void setCorpsSystemId(String corpsSystemId) {
        this.corpsSystemId = corpsSystemId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_typesubse;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        initData();
    }

    private void initData() {
        mTypeBeanArrayList = new ArrayList<>();
        arrayList = new ArrayList<>();
        mLeftAdapter = new TypeLeftAdapter(arrayList);
        mRyTypeLeft.setLayoutManager(new CustomLinearLayoutManager(getActivity(), OrientationHelper.VERTICAL));
        // The lambda reads the arrayList field at click time, so it sees the list that
        // onTypeSuccess last assigned, which is the one the adapter shows.
        mLeftAdapter.setOnItemClickListener((adapter, view, position) -> {
            this.id = arrayList.get(position).getId() + "";
            setType();
        });
        mRyTypeLeft.setAdapter(mLeftAdapter);
        mRyTypeRight.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mRightAdapter = new TypeRightAdapter(R.layout.ry_type_right, R.layout.ry_type_right_header, new ArrayList<>(), getActivity());
        mRyTypeRight.setAdapter(mRightAdapter);
        mHaderBeans = new ArrayList<>();
        mRightAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_content) {
                Bundle bundle = new Bundle();
                // position indexes the flattened data, and only item rows carry tv_content, so t
                // is a specialty bean here and its id travels as "type".
                bundle.putInt("type", mRightAdapter.getData().get(position).t.getId());
                bundle.putString("corpsSystemId", corpsSystemId);
                Helper.getHelp().Jump(getActivity(), TypeDetailsActivity.class, bundle);
            }
        });
        setType();
    }

    private void setType() {
        loadShow(getString(R.string.load_all_app));
        Url = "https://api.school.example/api/recruit_student/specialty/type";
        // An empty id puts nothing, and a p1 put by an earlier click is not removed here.
        if (!StringUtils.isEmpty(id))
            hashMap.put("p1", id);
        mainPresenter.type(this);
    }

    public static TypeSubsetFragment getInstance(int orderType) {
        TypeSubsetFragment fragment = new TypeSubsetFragment();
        fragment.setOrderType(orderType);
        return fragment;
    }

    /**
     * Flattens groups into one list: each P2 becomes a header, followed by one row per specialty,
     * so two groups with 2 and 1 specialties give header, item, item, header, item.
     */
    private void setRight(List<TypeBean.P2Bean> p2Beans) {
        mHaderBeans.clear();
        for (int i = 0; i < p2Beans.size(); i++) {
            RightHeaderBean headerBean = new RightHeaderBean(true, null);
            headerBean.setTitle(p2Beans.get(i).getName());
            headerBean.setId(p2Beans.get(i).getId());
            mHaderBeans.add(headerBean);
            for (int j = 0; j < p2Beans.get(i).getSpecialty().size(); j++) {
                RightHeaderItemBean itemBean = new RightHeaderItemBean();
                itemBean.setName(p2Beans.get(i).getSpecialty().get(j).getName());
                itemBean.setId(p2Beans.get(i).getSpecialty().get(j).getId());
                Log.d("tag", "setRight: " + p2Beans.get(i).getSpecialty().get(j).getId());
                RightHeaderBean header = new RightHeaderBean(itemBean);
                mHaderBeans.add(header);
            }
        }
        mRightAdapter.replaceData(mHaderBeans);
    }


    @Override
    public String type() {
        return "get";
    }

    @Override
    public void onTypeSuccess(DataSource<TypeBean> dataSource) {
        // loaDismiss runs first so the dialog closes even on malformed data; any exception, such
        // as null data or a P1 list that is not an ArrayList, is only logged, and a list not yet
        // replaced keeps its old rows.
        try {
            loaDismiss();
            mTypeBeanArrayList.clear();
            arrayList = (ArrayList<TypeBean.P1Bean>) dataSource.getData().getP1();
            mLeftAdapter.replaceData(arrayList);
            setRight(dataSource.getData().getP2());
        } catch (Exception e) {
            Log.i("tag", "onTypeSuccess: " + e);
        }
    }

    @OnClick(R.id.ly_type_search)
    public void onViewClicked() {
        Helper.getHelp().Jump(getActivity(), SearchActivity.class, null);
    }

}
