/*
 * Shows a menu of up to seven entries plus a fixed "兵团系统" entry. select supplies the entries.
 * Before initView has built commonAdapter, it only stores them for initView. Afterwards it
 * rebuilds arrayList and refreshes the adapter. bind and onBindItemClick receive positions into
 * arrayList. A tap asks for login when no token is stored. Otherwise it opens CorpsSystemActivity
 * for the fixed entry, or TypeActivity with the entry's id.
 */
package com.kd.projectrack.home.menu;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kd.current.bean.HomeBean;
import com.kd.current.dapter.RyItem;
import com.kd.current.dapter.ViewHolder;
import com.kd.current.util.Helper;
import com.kd.current.util.SharedUtil;
import com.kd.projectrack.R;
import com.kd.projectrack.base.BaseFragment;
import com.kd.projectrack.home.CorpsSystemActivity;
import com.kd.projectrack.type.TypeActivity;
import com.kd.projectrack.util.Help;

import java.util.ArrayList;
import java.util.List;

public class MenuFragment extends BaseFragment<HomeBean> {

    @BindView(R.id.recycler_menu)
    RecyclerView recyclerMenu;

    /**
     * Last list passed to select; initView builds from it when select ran first.
     */
    List<HomeBean> list;

    public MenuFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menuagment;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState, ViewGroup container) {
        ryItem = new RyItem<>();
        ryItem.setBinding(this);
        arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            // For example, 10 entries give the first 7 plus the fixed entry, 8 items in all.
            if (list.size() > 7) {
                arrayList.addAll(list.subList(0, 7));
            } else {
                // For 1 to 7 entries all are copied; the fixed entry below is appended to the copy.
                arrayList.addAll(list);
            }
        }
        // Appended even when list is null or empty, so the menu always has at least this one item.
        HomeBean item = new HomeBean();
        item.setName("兵团系统");
        item.setIcon("");
        arrayList.add(item);
        commonAdapter = ryItem.boundControl(null, commonAdapter, 1, arrayList, recyclerMenu, getActivity(), false, R.layout.ry_home_menu, 4, RecyclerView.VERTICAL);
    }

    @Override
    public void bind(HomeBean data, ViewHolder hol, int pos, int type) {
        super.bind(data, hol, pos, type);
        // Matched by name, so a server entry with this exact name also gets the local icon.
        if (TextUtils.equals(data.getName(), "兵团系统")) {
            hol.setImageResource(R.id.iv_item_menu_icon, R.drawable.icon_corps_system);
        } else {
            hol.setImageResource(R.id.iv_item_menu_icon, data.getIcon());
        }
        hol.setText(R.id.tv_item_menu_name, data.getName());
    }

    @Override
    public void onBindItemClick(View view, ViewHolder hol, int pos, int type) {
        super.onBindItemClick(view, hol, pos, type);
        String token = SharedUtil.userInfo(getActivity()).getString("token", "");
        // isSpace is true for a null, empty or whitespace-only token, which sends the user to
        // login.
        if (StringUtils.isSpace(token)) {
            Help.getHelp().upLogin(getActivity());
        } else {
            if (TextUtils.equals(arrayList.get(pos).getName(), "兵团系统")) {
                Helper.getHelp().Jump(getActivity(), CorpsSystemActivity.class, null);
            } else {
                Bundle bundle = new Bundle();
                // An empty corpsSystemId is passed for these entries.
                bundle.putInt("id", arrayList.get(pos).getId());
                bundle.putString("corpsSystemId", "");
                Helper.getHelp().Jump(getActivity(), TypeActivity.class, bundle);
            }
        }
    }

    public void select(List<HomeBean> list) {
        // A null adapter means initView has not run yet, so only the list is kept.
        if (commonAdapter != null) {
            // start from an empty list so earlier entries are not kept
            arrayList = new ArrayList<>();
            if (list != null && list.size() > 0) {
                if (list.size() > 7) {
                    arrayList.addAll(list.subList(0, 7));
                } else {
                    arrayList.addAll(list);
                }
            }
            HomeBean item = new HomeBean();
            item.setName("兵团系统");
            item.setIcon("");
            arrayList.add(item);
            commonAdapter.setData(arrayList);
            commonAdapter.notifyDataSetChanged();
        }
        // Stored in both cases so a later initView uses the newest entries.
        this.list = list;

    }
}
