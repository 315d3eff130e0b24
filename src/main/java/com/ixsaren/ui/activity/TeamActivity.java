/*
 * Shows a paged, pull-to-refresh list of teams under a banner header, and opens a team's detail
 * screen on tap. onCreate binds views, builds the list and header, requests page 1 through the
 * presenter and loads the banner separately. Pull-down resets to page 1 and pull-up asks for the
 * next page; the isRefresh flag set by each pull tells success whether to replace datas or append
 * to it, and totalPages from the last response bounds pull-up.
 */
package com.ixsaren.ui.activity;

import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.adapter.TeamAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.bean.Team;
import com.ixsaren.bean.TeamBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.ITeamPresenter;
import com.ixsaren.presenter.ITeamPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;
import com.ixsaren.view.ITeamView;

import java.util.ArrayList;
import java.util.List;

public class TeamActivity extends FixedOnTopToolbarActivity<ITeamPresenter>
        implements ITeamView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    @BindView(R.id.listview)
    PullToRefreshListView listView;

    /**
     * Rows behind the adapter; onItemClick reads from it by position, so it must stay the same
     * list the adapter shows.
     */
    private List<Team> datas = new ArrayList<>();
    private TeamAdapter adapter;
    private int page = 1;
    /**
     * Starts true so the first response, requested from onCreate, replaces the list rather than
     * appending to it.
     */
    private boolean isRefresh = true;
    /**
     * Stays 0 until the first successful response, so a pull-up before then is treated as having
     * no more pages.
     */
    private int totalPages;
    /**
     * Only used to end the refresh indicator on a later message rather than inside the pull-up
     * callback; the message contents are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };

    private ImageView iv_bg;
    /**
     * First banner entry, kept so the header image's click handler can open it; null until the
     * banner request succeeds.
     */
    private Common banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mypm_layout);

        ButterKnife.bind(this);
        init();
        mPresenter.getData(this, page);
        // Hidden after init has run, so the label init gives it is not shown.
        mTitleFunction.setVisibility(View.GONE);

        getBanner();
    }

    private void getBanner() {
        // Fetches banner entries and uses only the first. Failures go to showToast, which is
        // empty, so a failed request just leaves the header image unset.
        new LunBoModel().getLunBo(this, "239be1ed2cfe4d1da0a7ba85443aabd3", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    banner = bean.getList().get(0);
                    // The picture path is relative and is prefixed with a fixed host before
                    // loading into the header image.
                    ImageLoader.getInstance().displayImage("http://www.app.example:8080" + bean.getList().get(0).getPicurl(),
                            iv_bg, ImageLoaderUtils.getInstance().initOptions());
                }
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }

    private void init() {
        mTitleFunction.setText("搜索");
        adapter = new TeamAdapter(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        initListView();

        // The header is added before any adapter is set in success, which ListView on older
        // Android versions requires.
        View headerView = LayoutInflater.from(this).inflate(R.layout.pm_header, null);
        listView.getRefreshableView().addHeaderView(headerView);
        listView.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));
        listView.getRefreshableView().setDividerHeight(20);
        iv_bg = (ImageView) headerView.findViewById(R.id.pm_header_bg);
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No navigation until a banner has loaded, nor for the placeholder link value;
                // otherwise the banner's id and type go to the news detail screen.
                if (banner != null && !banner.getUrl().equals("javascript:void(0);")) {
                    ActivityUtil.getInstance().leftToRightActivity(TeamActivity.this, NewsDetailActivity.class, banner.getId(), banner.getType());
                }
            }
        });


    }

    private void initListView() {
        // BOTH allows pulling at the top and the bottom; the proxy with (false, true) labels the
        // bottom loader and (true, false) the top one.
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
        isRefresh = true;
        page = 1;
        mPresenter.getData(this, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = false;
        page++;
        // Example: with totalPages 3 and page 3, page becomes 4, which exceeds 3, so a toast is
        // shown, page goes back to 3 and no request is sent.
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            // Posting a message lets this callback return before onRefreshComplete runs, which
            // ends the pull-up indicator.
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
    protected ITeamPresenter createPresenter() {
        return new ITeamPresenterImpl();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // positions include the pull-to-refresh header and the banner header
        Intent intent = new Intent();
        // The 2 offset covers both headers; a tap on the banner header row is not a team.
        if (position < 2) {
            return;
        }
        intent.putExtra("id", datas.get(position - 2).getId());
        intent.setClass(this, TeamDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void success(TeamBean bean) {
        // Stopped first so the indicator ends even when bean is null.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // On refresh the list is replaced by the bean's own list (an empty one when it is
                // null), which later page loads then append to.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Team>();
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

}
