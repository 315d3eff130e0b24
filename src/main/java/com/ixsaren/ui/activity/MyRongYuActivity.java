/*
 * Shows a paged honours list. Pull-down resets to page 1 and pull-up requests the next page, both
 * through the presenter's getData. The shared isRefresh flag tells success whether to replace
 * datas and reattach the adapter, or to append and notify. totalPages from the last response
 * limits pull-up. Tapping an item does nothing.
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
import com.ixsaren.adapter.RongYuAdapter;
import com.ixsaren.bean.RongYu;
import com.ixsaren.bean.RongYuBean;
import com.ixsaren.presenter.IMyRongYuPresenter;
import com.ixsaren.presenter.IMyRongYuPresenterImpl;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IMyRongYuView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的荣誉界面
 */

public class MyRongYuActivity extends FixedOnTopToolbarActivity<IMyRongYuPresenter> implements IMyRongYuView, PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    private RongYuAdapter adapter;
    private List<RongYu> datas = new ArrayList<>();
    /**
     * The page last requested, starting from 1. Pull-down resets it to 1, and pull-up raises it by
     * one unless it would pass totalPages.
     */
    private int page = 1;
    /**
     * This is 0 before any response, so an early pull-up only shows the toast and puts page back
     * to 1.
     */
    private int totalPages;
    /**
     * Set by whichever pull came last and read when the response arrives. It starts true so that
     * the first load replaces the empty list.
     */
    private boolean isRefresh = true;
    /**
     * Stops the refresh indicator on any message. It is used when a pull-up cannot fetch more
     * data.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myrongyu_layout);
        ButterKnife.bind(this);
        init();
        mPresenter.getData(this, page);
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

        adapter = new RongYuAdapter(this);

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
        mPresenter.getData(this, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = false;
        page++;
        // Example: with totalPages 2 and page 2, page becomes 3, which exceeds 2. It is returned
        // to 2, the toast shows, and the spinner is stopped by a posted message.
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(this, page);
        }
    }

    @Override
    protected IMyRongYuPresenter createPresenter() {
        return new IMyRongYuPresenterImpl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void success(RongYuBean bean) {
        // The indicator ends on every response before the bean is checked, including when the bean
        // is null.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // A refresh replaces datas with the bean's own list, or an empty one when it is null.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<RongYu>();
                adapter.setList(datas);
                listView.setAdapter(adapter);

            } else {
                if (bean.getList() != null) {
                    // When loading more, entries are added to the existing list. A null page list
                    // leaves datas unchanged, but the adapter is still notified.
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
