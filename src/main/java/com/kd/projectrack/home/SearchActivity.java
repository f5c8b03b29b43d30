/*
 * Hosts a keyword search screen with three result pages (articles, specialties, goods) behind a
 * sliding tab bar. On start it fetches hot keywords over HTTP and then builds the pager, whether
 * or not the fetch worked, giving each page its search type and the keyword list or null. A search
 * started by Enter, the search button or a tab switch never calls a page directly: it posts an
 * EventData with searchEventCode and the box text on the default EventBus. SearchArticleFragment
 * and SearchFragment each act only on their own code, so searchEventCode is the shared state that
 * ties the selected tab to the page that searches.
 */
package com.kd.projectrack.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.kd.current.bean.DataSource;
import com.kd.current.net.JsonCallback;
import com.kd.current.net.OkGoManager;
import com.kd.current.util.EventData;
import com.kd.current.util.StaticClass;
import com.kd.projectrack.R;
import com.kd.projectrack.base.AppActivity;
import com.kd.projectrack.mine.myorder.MyPagerAdapter;
import com.kd.projectrack.util.Constants;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The TextWatcher callbacks here only drive whether the clear button is visible.
 */
public class SearchActivity extends AppActivity<String> implements TextWatcher {

    /**
     * Pages in pager order: articles at 0, SearchFragment at 1, goods at 2. onPageSelected relies
     * on this order to pick the event code, and the tab titles in Constants.searchTitle follow the
     * same order.
     */
    List<Fragment> fragments;
    InputMethodManager manager;
    @BindView(R.id.iv_type_close)
    ImageView ivTypeClose;
    @BindView(R.id.ly_type_close)
    LinearLayout lyTypeClose;
    @BindView(R.id.tv_type_search)
    TextView tvTypeSearch;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tab_search)
    SlidingTabLayout tabSearch;
    @BindView(R.id.pager_search)
    ViewPager pagerSearch;
    ArrayList<String> hotList;
    /**
     * Event code of the current tab. 1033 goes to SearchFragment, 1035 to SearchArticleFragment,
     * 1034 to the goods page. It starts at 1035 because the pager opens on page 0, the articles.
     */
    int searchEventCode = StaticClass.SEARCHARTICLE;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    /**
     * Wires up the search box and then starts the hot-keyword request. The pager and tabs exist
     * only once that request finishes, so no tab can be chosen before then.
     */
    @Override
    protected void initView() {
        etSearchContent.addTextChangedListener(this);
        arrayList = new ArrayList<>();
        hotList = new ArrayList<>();
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        etSearchContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A key listener sees both the press and the release of Enter; checking
                // ACTION_DOWN makes one press start one search rather than two.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (manager.isActive()) {
                        manager.hideSoftInputFromWindow(etSearchContent.getApplicationWindowToken(), 0);
                    }
                    // Passing true makes an empty box show the prompt toast.
                    searchData(true);

                }
                // Returning false leaves the key event unconsumed, so the EditText still does its
                // normal key handling.
                return false;
            }
        });
        getHotKeyWords();
    }


    /**
     * Clearing the text fires afterTextChanged, which then hides the clear button again.
     */
    @OnClick({R.id.ly_type_close, R.id.tv_type_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ly_type_close:
                etSearchContent.setText("");
                break;
            case R.id.tv_type_search:
                searchData(true);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String string = s.toString();
        // isSpace treats null, empty and whitespace-only text alike, so typing only spaces keeps
        // the clear button hidden.
        if (!StringUtils.isSpace(string)) {
            lyTypeClose.setVisibility(View.VISIBLE);
        } else {
            lyTypeClose.setVisibility(View.GONE);
        }
    }

    /**
     * askedByUser = true means the user asked for the search, so an empty box shows a toast. Tab
     * switches pass false and do nothing when the box is empty.
     */
    public void searchData(boolean askedByUser) {
        // Unlike afterTextChanged, this check counts only a zero-length box as empty, so a query
        // made only of spaces is still posted.
        if (!StringUtils.isEmpty(etSearchContent.getText())) {
            // Every registered page receives the event and compares its code with its own, so only
            // the page of the selected tab runs a search.
            EventBus.getDefault().post(new EventData(searchEventCode, etSearchContent.getText().toString()));
        } else {
            if (askedByUser) {
                ToastUtils.showShort("请先输入关键词");
            }
        }

    }

    /**
     * A GET request with an empty parameter map. Each callback ends in one initViewPager call:
     * with the list when the body has code 200 and non-null data, otherwise with null, which makes
     * the pages skip their hot-keyword tags.
     */
    private void getHotKeyWords() {
        OkGoManager.getOkManager()
                .requestType("https://api.school.example/api/user/search/hot", new HashMap(), getString(R.string.typeGet), new JsonCallback<DataSource<List<HotSearchKeyWordsEntity>>>() {
                    @Override
                    public void onSuccess(Response<DataSource<List<HotSearchKeyWordsEntity>>> response) {
                        if (response.body().getCode() == 200) {
                            List<HotSearchKeyWordsEntity> data = response.body().getData();
                            if (data != null) {
                                initViewPager(data);
                                return;
                            }
                        }
                        initViewPager(null);
                    }

                    @Override
                    public void onError(Response<DataSource<List<HotSearchKeyWordsEntity>>> response) {
                        super.onError(response);
                        initViewPager(null);
                    }
                });
    }


    /**
     * searchResult runs on each page before the adapter attaches it, because SearchArticleFragment
     * and SearchFragment read the stored type and hot list in initView. All pages get the same
     * list instance, which may be null.
     */
    private void initViewPager(List<HotSearchKeyWordsEntity> list) {
        fragments = new ArrayList<>();
        SearchArticleFragment searchArticleFragment = new SearchArticleFragment();
        searchArticleFragment.searchResult("article",list);
        fragments.add(searchArticleFragment);


        SearchFragment searchFragment = new SearchFragment();
        searchFragment.searchResult("specialty",list);
        fragments.add(searchFragment);

        SearchGoodsFragment searchGoodsFragment = new SearchGoodsFragment();
        searchGoodsFragment.searchResult("goods",list);
        fragments.add(searchGoodsFragment);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, Constants.searchTitle);
        // The offscreen limit set just below equals the page count of three, so no page is torn
        // down when the user swipes away, and a page keeps the results of its last search.
        pagerSearch.setAdapter(myPagerAdapter);
        //显示第一个页面
        pagerSearch.setCurrentItem(0);
        //保留在内存中的页面
        pagerSearch.setOffscreenPageLimit(fragments.size());
        tabSearch.setViewPager(pagerSearch, Constants.searchTitle);
        // This listener is added after setCurrentItem(0), so it does not fire for the first page.
        // searchEventCode keeps its initial 1035.
        pagerSearch.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A tab switch repoints searchEventCode and re-posts the box text to the new page
                // with askedByUser false, so an empty box stays silent. Example: with math typed
                // on the article tab, swiping to position 1 sets SEARCHSPECIALTY and
                // SearchFragment searches for math.
                switch (position) {
                    case 0:
                        searchEventCode = StaticClass.SEARCHARTICLE;
                        searchData(false);
                        break;
                    case 1:
                        searchEventCode = StaticClass.SEARCHSPECIALTY;
                        searchData(false);
                        break;
                    case 2:
                        searchEventCode = StaticClass.SEARCHGOODS;
                        searchData(false);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
