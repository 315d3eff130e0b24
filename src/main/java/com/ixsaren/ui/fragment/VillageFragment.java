/*
 * Shows a paged list of Common items in a pull-to-refresh list and gets each page from a
 * CommonListPresenter, which calls back into success. onCreateView sets up the view and requests
 * page 1. Pulling down goes back to page 1 and replaces the rows. Pulling up requests the
 * following page and adds its rows. The page counter and the isRefresh flag are set before each
 * request, and success decides from them whether to replace or append; totalPages from the newest
 * reply caps pull-up.
 */
package com.ixsaren.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class VillageFragment extends BaseFragment<CommonListPresenter> implements CommonListView, PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    private NewsAdapter adapter;
    private List<Common> datas = new ArrayList<>();
    /**
     * totalPages keeps its default of 0 until the first reply, so an early pull-up stops
     * immediately. page is the last page requested and starts at 1.
     */
    private int totalPages,page = 1;
    /**
     * This flag picks between replace (true) and append (false) in success. Its initial value of
     * true makes the first reply replace the list.
     */
    private boolean isRefresh=true;
    private String name = "";
    private String phone = "";
    private String weixin = "";
    private String type = "";
    public VillageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.news_fragment, container,
                false);
        // listView must be bound before init() uses it. The adapter must exist before any reply
        // reaches success.
        ButterKnife.bind(this, v);
        adapter = new NewsAdapter(getActivity());
        init();
        mPresenter.getData(getActivity(), type, page);

        return v;
    }

    private void initSearchData() {
        name = "";
        phone = "";
        weixin = "";
    }

    private void init() {
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();
    }

    private void initListView() {
        // BOTH enables pulling from the top and from the bottom of the list. The (false, true)
        // proxy carries the bottom labels and the (true, false) proxy carries the top labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
    }

    private void stopRefresh() {
        listView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        initSearchData();
        isRefresh = true;
        page = 1;
        mPresenter.getData(getActivity(), type, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = false;
        // The page is moved forward before the check. For example, with totalPages 1 and page 1 it
        // becomes 2, which is over the limit, so the toast appears and page drops back to 1.
        ++page;
        if (page > totalPages) {
            ToastUtil.getInstance().show(getActivity(), "没有更多了！");
            --page;
            // Without a request, no success call will end the pull-up indicator. This message has
            // the handler call stopRefresh after this callback finishes.
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(getActivity(),type,page);
        }
    }

    @Override
    protected CommonListPresenter createPresenter() {
        return new CommonListPresenterImpl();
    }
    /**
     * Every message, whatever its what value, only ends the refresh indicator.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ActivityUtil.getInstance().leftToRightActivity(
                getActivity(), NewsDetailActivity.class);
    }

    @Override
    public void success(CommonBean bean) {
        // The indicator is stopped ahead of the null check, so a null bean still ends it.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // Adopts the bean's own list as datas (an empty one when the reply has no list),
                // so later appends go into that list.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                // Setting the adapter again shows the replaced list from the top.
                listView.setAdapter(adapter);
            } else{
                // When the reply carries no list, the shown rows stay as they are, but totalPages
                // is still taken from it.
                if (bean.getList() != null) {
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
