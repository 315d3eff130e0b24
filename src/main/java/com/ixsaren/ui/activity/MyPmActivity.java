/*
 * Shows a paged message list. Pulling down reloads page 1, and pulling up asks the presenter for
 * the next page. isRefresh records which pull started the request, and success uses it to either
 * replace the list and reattach the adapter, or append to the list and notify the adapter.
 * totalPages comes from the latest response and caps pull-up; past that limit a toast appears and
 * the spinner is stopped through the Handler.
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
import com.ixsaren.adapter.PmAdapter;
import com.ixsaren.bean.Pm;
import com.ixsaren.bean.PmBean;
import com.ixsaren.presenter.IMyPmPresenter;
import com.ixsaren.presenter.IMyPmPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IMyPmView;

import java.util.ArrayList;
import java.util.List;

public class MyPmActivity extends FixedOnTopToolbarActivity<IMyPmPresenter> implements IMyPmView, PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    @BindView(R.id.listview)
    PullToRefreshListView listView;
    private PmAdapter adapter;
    private List<Pm> datas = new ArrayList<>();
    /**
     * Page numbers start at 1, and the first request in onCreate uses page 1.
     */
    private int page = 1;
    /**
     * This stays 0 until the first response arrives, so a pull-up before then goes straight to the
     * no-more branch.
     */
    private int totalPages;
    private boolean isRefresh = true;
    /**
     * Any message stops the refresh indicator. The pull-up path uses this to end the spinner by
     * posting a message rather than calling stopRefresh inside the listener.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mypm_layout);
        ButterKnife.bind(this);
        init();
        mPresenter.getData(this, page);
    }

    private void init() {
        mTitleFunction.setText("");
        adapter = new PmAdapter(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        //设置上拉刷新下拉加载的显示提示语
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
        // Example: with totalPages 3 and page 3, a pull-up makes page 4, which exceeds 3. page is
        // set back to 3 and no request is sent.
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(this, page);
        }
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

    @Override
    protected IMyPmPresenter createPresenter() {
        return new IMyPmPresenterImpl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Subtracting one maps the list position to an index in datas, so position 1 opens the
        // first message. The detail screen receives that message's id and an empty string.
        ActivityUtil.getInstance().leftToRightActivity(this, PmDetailActivity.class, datas.get(position - 1).getId(), "");
    }

    @Override
    public void success(PmBean bean) {
        // The indicator is stopped before any check, so it ends on every response, even when the
        // bean is null.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // A refresh takes the response list as the new datas, which drops all previously
                // appended pages.
                datas = bean.getList();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            } else {
                if (bean.getList() != null) {
                    // A later page is appended to datas. A null list adds nothing, but the adapter
                    // is still given the list and notified.
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
