/*
 * Shows a pull-to-refresh news list for one fixed channel, loaded page by page through
 * CommonListPresenter, which answers through success. Pulling down resets to page 1 and replaces
 * the list; pulling up asks for the next page and appends it, unless the server's last reported
 * page count is already reached. isRefresh records which pull started the request, so success
 * knows whether to replace or append. Tapping a row opens NewsDetailActivity with that item's id
 * and type.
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
import com.ixsaren.adapter.NewsAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class ActiveActivity extends FixedOnTopToolbarActivity<CommonListPresenter> implements CommonListView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * Rows backing the adapter; replaced on refresh and appended to on load-more, and indexed by
     * onItemClick.
     */
    private List<Common> datas = new ArrayList<>();
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    private NewsAdapter adapter;

    /**
     * The last page requested; it starts at 1 and is reset to 1 by every pull-down.
     */
    private int page = 1;

    /**
     * True when the pending request came from the first load or a pull-down, so success replaces
     * datas; false for pull-up, so success appends.
     */
    private boolean isRefresh = true;

    /**
     * Page count from the latest response; it stays 0 until the first success, so an earlier
     * pull-up is treated as having no more pages.
     */
    private int totalPages;
    /**
     * Created on the main thread, so a posted message runs stopRefresh in a later turn of that
     * thread's loop instead of inside the refresh callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };

    private String channel_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pinpai_layout);
        ButterKnife.bind(this);
        init();
        // A fixed channel; every request from this screen uses it.
        channel_id = "54cc14de00c7448dbfed0e9dbc8cbd22";
        // The first load runs with isRefresh already true, so its result replaces the empty list
        // and attaches the adapter.
        mPresenter.getData(this, channel_id, page);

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
        adapter = new NewsAdapter(this);
        mTitleFunction.setText("");
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();
    }

    private void initListView() {
        // BOTH enables pull-down refresh and pull-up loading; the two label groups below set the
        // texts for each end.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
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
        // Together with page 1, this makes success discard the current rows rather than append to
        // them.
        isRefresh = true;
        page = 1;
        mPresenter.getData(this, channel_id, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with totalPages 3 and page 3, page becomes 4, which exceeds 3, so a toast is
        // shown, page goes back to 3, the spinner is stopped through the handler, and no request
        // is sent.
        isRefresh = false;
        page++;
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            // Undoing the increment keeps page on the last loaded page, so the next pull-up runs
            // the same check again.
            page--;
            handler.sendEmptyMessage(0);
            return;
        }
        mPresenter.getData(this, channel_id, page);
    }

    @Override
    protected CommonListPresenter createPresenter() {
        return new CommonListPresenterImpl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions are taken as shifted by one here, so position 1 maps to datas index 0.
        Common banner = datas.get(position - 1);
        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getId(), banner.getType());
    }


    @Override
    public void success(CommonBean bean) {
        // Stopping first ends the spinner even when bean is null and nothing else changes.
        stopRefresh();
        if (bean != null) {
            // Taken from each response, so the pull-up limit follows the server's latest count.
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // The bean's own list becomes datas, so later appends add to that list object.
                datas = bean.getList();
                adapter.setList(datas);
                // Setting the adapter again redraws the list from its top with the new rows.
                listView.setAdapter(adapter);
            } else {
                // Appending keeps the existing rows and scroll position, and notifyDataSetChanged
                // redraws them.
                datas.addAll(bean.getList());
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
