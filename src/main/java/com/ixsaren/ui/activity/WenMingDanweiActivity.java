/*
 * Shows a pull-to-refresh list from one fixed channel, under a header that holds a banner image
 * and a horizontal list from a second channel. onCreate binds the views and builds the header. It
 * then starts three separate loads: the paged main list through the presenter, the banner through
 * LunBoModel and the horizontal items through CommonListModel. The pull callbacks set the shared
 * paging state (page, totalPages, isRefresh) before each request, and success reads isRefresh to
 * replace or append datas. Taps on rows, horizontal items and the banner open NewsDetailActivity.
 */
package com.ixsaren.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.adapter.UnitAdapter;
import com.ixsaren.adapter.UnitBgAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.model.CommonListModel;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class WenMingDanweiActivity extends FixedOnTopToolbarActivity<CommonListPresenter>
        implements
        CommonListView,
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,View.OnClickListener{

    @BindView(R.id.listView) PullToRefreshListView listView;
    private UnitAdapter adapter;
    private UnitBgAdapter bgAdapter;
    /**
     * Rows behind UnitAdapter; row i appears at list position i + 2.
     */
    private List<Common> datas = new ArrayList<>();
    /**
     * The 1-based number of the main list page last requested; pull-down resets it to 1.
     */
    private int page = 1;
    /**
     * Max page from the latest main list response. It stays 0 until the first response arrives, so
     * any pull-up before that reports no more pages.
     */
    private int totalPages;
    /**
     * Read by success to decide whether a response replaces datas or is appended to it; each pull
     * sets it before its request.
     */
    private boolean isRefresh = true;
    private HListView hListView;
    private TextView tv_more;
    private ImageView iv_bg;
    private String channel_id;
    /**
     * First banner item, kept for the header click; it stays null until a banner response with at
     * least one item arrives.
     */
    private Common banner;
    private List<Common> hDatas = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Binding must follow setContentView so the bound views exist. init must run before the
        // loads so the adapters and header views are in place when a callback arrives.
        setContentView(R.layout.wenmingdanwei_layout);
        ButterKnife.bind(this);
        init();
        channel_id = "7ee53025457b4e64a33ab1b07ea45fca";
        mPresenter.getData(this, channel_id, page);
        getBanner();
        getHData();
    }

    /**
     * Loads page 0 of a fixed channel with its own callback instead of the presenter, then gives
     * the whole list to bgAdapter and sets it on the horizontal list. A null list becomes an empty
     * one, so later item taps still index a real list.
     */
    private void getHData() {
        new CommonListModel().getCommonList(this, "08ec6b54612447a9bd672d243a929ee2",
                0, new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                hDatas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                bgAdapter.setList(hDatas);
                hListView.setAdapter(bgAdapter);
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }

    private void getBanner() {
        new LunBoModel().getLunBo(this, "fd20b40cf2174a8e84e5f62811447acc",
                new CommonListView() {
                    @Override
                    public void success(CommonBean bean) {
                        // An empty or missing banner list leaves banner null, so header taps do
                        // nothing.
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            banner = bean.getList().get(0);
                            // The item's picurl is appended to a fixed server base to form the
                            // full image address.
                            ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getList().get(0).getPicurl(),
                                    iv_bg, ImageLoaderUtils.getInstance().initOptions());
                        }
                    }

                    @Override
                    public void showToast(String msg) {

                    }
                });
    }

    private void init() {
        mTitleFunction.setText("");
        adapter = new UnitAdapter(this);
        bgAdapter = new UnitBgAdapter(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.wenmingdanwei_header_layout, null);
        // Headers go on the inner ListView returned by getRefreshableView, not on the
        // pull-to-refresh wrapper.
        listView.getRefreshableView().addHeaderView(headerView);
        ColorDrawable dra = new ColorDrawable(Color.parseColor("#f4f4f4"));
        listView.getRefreshableView().setDivider(dra);
        listView.getRefreshableView().setDividerHeight(5);
        iv_bg = (ImageView) headerView.findViewById(R.id.header_iv_topbg);
        tv_more = (TextView) headerView.findViewById(R.id.header_more);
        // Drawable alpha runs from 0 to 255, so 100 leaves this background about 40% opaque.
        tv_more.getBackground().setAlpha(100);
        iv_bg.setOnClickListener(this);
        hListView = (HListView) headerView.findViewById(R.id.header_hlistview);
        hListView.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent,
                                    View view, int position, long id) {
                // The horizontal list has no header rows, so unlike the main list its position
                // needs no offset.
                Common item = hDatas.get(position);
                ActivityUtil.getInstance().leftToRightActivity(WenMingDanweiActivity.this, NewsDetailActivity.class, item.getId(),
                        item.getType());
            }
        });;
    }

    private void initListView() {
        // BOTH allows pull-down at the top and pull-up at the bottom. getLoadingLayoutProxy(false,
        // true) addresses the bottom loader and (true, false) the top one, so each gets its own
        // labels.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
    }

    private void stopRefresh() {
        listView.onRefreshComplete();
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
    protected CommonListPresenter createPresenter() {
        return new CommonListPresenterImpl();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Positions count the two header rows, so data row 0 is position 2. A tap on the custom
        // header row is not a row.
        if (position < 2) {
            return;
        }
        // Example: a tap at position 5 opens datas.get(3), the fourth loaded item.
        Common item = datas.get(position - 2);
        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, item.getId(),
                item.getType());
    }

    @Override
    public void success(CommonBean bean) {
        // Called first, so the spinner ends even when bean is null and nothing else changes.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // On refresh, datas takes the response list itself (an empty one when it is null).
                // A later addAll then modifies that same list, not a copy.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            } else {
                if (bean.getList() != null) {
                    // Example: with 10 rows and a page-2 response of 10 items, datas grows to 20
                    // and notifyDataSetChanged redraws the list.
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        page = 1;
        mPresenter.getData(this, channel_id, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Set before the request, so the response that comes back is appended.
        isRefresh = false;
        page++;
        // Example: with totalPages 3 and page 3, page goes to 4 and exceeds the limit. A toast
        // shows and page returns to 3, with no request sent.
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            // Stopping through the handler makes onRefreshComplete run after this pull callback
            // has returned rather than inside it.
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(this, channel_id, page);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };


    /**
     * Only the banner image is registered here. A banner of type img or img_link opens
     * NewsDetailActivity with the banner URL and type; any other type, or no banner yet, does
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.header_iv_topbg:
                if (banner != null) {
                    if ("img".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getUrl(),
                                banner.getType());
                    } else if ("img_link".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getUrl(),
                                banner.getType());
                    }
                }
                break;
        }
    }
}
