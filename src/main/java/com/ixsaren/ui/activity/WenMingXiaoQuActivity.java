/*
 * Shows a pull-to-refresh list for one of two fixed channels, chosen by a radio pair in the list
 * header, with a banner image above the tabs. onCreate binds the views and builds the header. It
 * then loads page 1 of the first channel through the presenter and the banner through LunBoModel.
 * Tab changes and pulls set channel_id, page and isRefresh before requesting, and success reads
 * isRefresh to replace or append datas. Row and banner taps open NewsDetailActivity.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.adapter.XiaoQuAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class WenMingXiaoQuActivity extends FixedOnTopToolbarActivity<CommonListPresenter>
        implements
        CommonListView,
        AdapterView.OnItemClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>,View.OnClickListener{

    @BindView(R.id.listView) PullToRefreshListView listView;
    private XiaoQuAdapter adapter;
    /**
     * Rows of the current channel; row i sits at list position i + 2. A tab switch replaces them
     * only once the new channel's response arrives.
     */
    private List<Common> datas = new ArrayList<>();
    private int page = 1;
    private int type = 0;
    /**
     * Max page from the latest response of the current channel. It is 0 before the first response,
     * so an early pull-up reports no more pages.
     */
    private int totalPages;
    private boolean isRefresh = true;
    private ImageView iv_bg;
    private RadioButton rb_left, rb_right;
    private RadioGroup group;
    /**
     * The current channel: the tab listener changes it and pulls reuse it, so paging continues in
     * the selected tab.
     */
    private String channel_id;
    /**
     * First banner item, kept for the header tap; it stays null until the banner response has at
     * least one item.
     */
    private Common banner;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.xiaoqu_layout);
        // ButterKnife must bind after setContentView, and init must run before the first request
        // so the adapter and header exist when success arrives.
        ButterKnife.bind(this);
        init();
        // The same channel the header_shanghai case sets.
        channel_id = "c631aee10357412c82ea189e7738e661";
        mPresenter.getData(this, channel_id, page);
        getBanner();
    }

    private void getBanner() {
        // Fetches the banner separately from the list; only its first item is used, shown in the
        // header image.
        new LunBoModel().getLunBo(this, "bd397b9dcac54803acfdc0b5355b9f54",
                new CommonListView() {
                    @Override
                    public void success(CommonBean bean) {
                        // An empty or missing banner list leaves banner null.
                        if (bean.getList() != null && bean.getList().size() > 0) {
                            banner = bean.getList().get(0);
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
        adapter = new XiaoQuAdapter(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();
        View headerView = LayoutInflater.from(this).inflate(R.layout.xiaoquheader_layout, null);
        // The header goes on the inner ListView, so the tabs scroll away with the rows.
        listView.getRefreshableView().addHeaderView(headerView);
        ColorDrawable dra = new ColorDrawable(Color.parseColor("#f4f4f4"));
        listView.getRefreshableView().setDivider(dra);
        listView.getRefreshableView().setDividerHeight(5);
        iv_bg = (ImageView) headerView.findViewById(R.id.xiaoqu_top_bg);
        group = (RadioGroup) headerView.findViewById(R.id.main_tabs_container);
        rb_left = (RadioButton) headerView.findViewById(R.id.header_shanghai);
        rb_right = (RadioButton) headerView.findViewById(R.id.header_putuo);
        iv_bg.setOnClickListener(this);
        // The listener fires only when the checked button changes, so tapping the tab that is
        // already selected sends no request.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id){
                    case R.id.header_shanghai:
                        // A tab switch replaces the list from the new channel's first page.
                        isRefresh = true;
                        page = 1;
                        type = 0;
                        channel_id = "c631aee10357412c82ea189e7738e661";
                        mPresenter.getData(WenMingXiaoQuActivity.this, channel_id, page);
                        break;
                    case R.id.header_putuo:
                        isRefresh = true;
                        page = 1;
                        type = 1;
                        // The second tab's channel; type records which tab is active, 0 or 1.
                        channel_id = "d4d9007028e848949a5255abb7b40d2f";
                        mPresenter.getData(WenMingXiaoQuActivity.this, channel_id, page);
                        break;
                }
            }
        });
    }

    private void initListView() {
        // Pull-down at the top refreshes and pull-up at the bottom loads the next page. The
        // proxies label the bottom loader (false, true) and the top one (true, false).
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
        // Subtracts the two header rows. A tap on the tab header row is not a row.
        if (position < 2) {
            return;
        }
        // Example: position 2 gives datas.get(0), the first row of the current channel.
        Common item = datas.get(position - 2);
        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, item.getId(),
                item.getType());
    }

    @Override
    public void success(CommonBean bean) {
        // Runs before the null check, so a null bean still ends the spinner.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // The response's own list becomes datas; a null list becomes an empty one, which
                // leaves no rows.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            } else {
                if (bean.getList() != null) {
                    // Appends the next page of the current channel; a null page list leaves datas
                    // unchanged but still triggers a redraw.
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
        isRefresh = false;
        page++;
        // Example: with totalPages 2 and page 2, page goes to 3 and exceeds 2, so the toast shows
        // and page returns to 2 with no request sent.
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            // Going through the handler makes onRefreshComplete run after this callback has
            // returned.
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(this, channel_id, page);
        }
    }

    /**
     * Bound to the looper of the thread that built the activity; each message only ends the
     * running refresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };

    /**
     * Only the banner image is registered here. img and img_link banners open NewsDetailActivity
     * with the banner URL and type; other types do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xiaoqu_top_bg:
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
