/*
 * Shows a paged list of brand entries. Unlike the sibling screens, getPinP fetches each page
 * directly through CommonListModel, with an anonymous CommonListView callback that replaces or
 * appends to datas depending on isRefresh. A presenter is still created, but its success callback
 * only stops the refresh indicator. Pull-down reloads page 1, pull-up fetches the next page up to
 * totalPages, and tapping an entry opens NewsDetailActivity with its id and type.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.R;
import com.ixsaren.adapter.Bg2TvAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.bean.UnderAgeBean;
import com.ixsaren.model.CommonListModel;
import com.ixsaren.presenter.IPinPaiPresenter;
import com.ixsaren.presenter.IPinPaiPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;
import com.ixsaren.view.IPinPaiView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 品牌
 */

public class PinPaiActivity extends FixedOnTopToolbarActivity<IPinPaiPresenter> implements IPinPaiView, PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    private Bg2TvAdapter adapter;
    private List<Common> datas = new ArrayList<>();
    private int page = 1;
    private int totalPages;
    private boolean isRefresh = true;
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinpai_layout);
        ButterKnife.bind(this);
        init();
        getPinP();
    }

    /**
     * Each call creates a new model and a new callback. The callback reads isRefresh when the
     * response arrives, not when the request is sent, so the flag's value at that moment decides
     * whether the page is replaced or appended.
     */
    private void getPinP() {
        // The id string is passed unchanged on every call; the page follows pull-down and pull-up.
        new CommonListModel().getCommonList(this,"2b8d2154402a4e66a42383e3f76017fc",page, new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                stopRefresh();
                if (bean != null) {
                    totalPages = bean.getMaxPage();
                    if (isRefresh) {
                        // On refresh, datas becomes the bean's list, or an empty one when it is null.
                        datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                        adapter.setList(datas);
                        listView.setAdapter(adapter);
                    } else {
                        if (bean.getList() != null) {
                            datas.addAll(bean.getList());
                        }
                        adapter.setList(datas);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Messages passed to showToast are ignored here.
            @Override
            public void showToast(String msg) {

            }
        });
    }

    @Override
    protected void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onTitleClick(View view) {

    }

    @Override
    protected void onFunctionClick(View view) {

    }

    private void init() {

        adapter = new Bg2TvAdapter(this);
        mTitleFunction.setText("");
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();
    }

    /**
     * 设置上拉刷新下拉加载的显示提示语
     */
    private void initListView() {
        listView.setMode(PullToRefreshBase.Mode.BOTH);   //设置可以上拉也可以下拉
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示


        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");// 刷新时
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示
    }

    private void stopRefresh() {
        listView.onRefreshComplete();
    }


    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        page = 1;
        getPinP();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = false;
        page++;
        // Example: with totalPages 5 and page 5, page becomes 6. It is returned to 5, getPinP is
        // not called, and the Handler stops the spinner.
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            handler.sendEmptyMessage(0);
        } else {
            getPinP();
        }
    }

    @Override
    protected IPinPaiPresenter createPresenter() {
        return new IPinPaiPresenterImpl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one maps the list position to an index in datas, so position 1 opens the
        // first entry.
        Common banner = datas.get(position - 1);
        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getId(), banner.getType());
    }

    /**
     * Only stops the refresh indicator. Nothing from this bean is shown on screen.
     */
    @Override
    public void success(UnderAgeBean bean) {
        stopRefresh();
    }
}
