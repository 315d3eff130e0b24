/*
 * Shows a list for one of three channels chosen by radio tabs, under a header holding a banner
 * image and the tabs. init adds the header, sets up the pull modes and fetches the banner through
 * LunBoModel; onCreate then asks the presenter for page 1 of the first channel. Tab changes and
 * pull-downs restart at page 1, pull-ups request the next page up to totalPages, and success
 * replaces or appends rows according to isRefresh. Tapping a row opens TouPiaoActivity for
 * logged-in users and LoginActivity otherwise, while tapping the banner opens NewsDetailActivity.
 */
package com.ixsaren.ui.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.adapter.HhsAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.IsloginUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class HorenHaoShiActivity extends FixedOnTopToolbarActivity<CommonListPresenter>
        implements CommonListView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener {

    /**
     * Looked up under the gridview id but bound as a PullToRefreshListView; ButterKnife fills it
     * in onCreate before init uses it.
     */
    @BindView(R.id.gridview)
    PullToRefreshListView listView;

    private ImageView iv_bg;
    private RadioButton rbLeft;
    private TextView item_tv_title;
    private RadioButton rbMiddle;
    private RadioButton rbRight;

    private RadioGroup rg;
    private RelativeLayout rel_bg;
    private HhsAdapter adapter;
    // 列表数据
    private List<Common> datas = new ArrayList<Common>();
    // 跳转首页的页数
    private int page = 1;
    // 最大的页数
    private int totalPages;
    // 判断是否刷新
    private boolean isRefresh = true;
    private String channel_id = null;
    /**
     * Built with the no-argument constructor during activity construction, so it runs on the main
     * looper; pull-up uses it to stop the spinner when no page remains.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };
    /**
     * Holds the first banner item from getBanner, and stays null until that reply arrives; while
     * it is null, a banner tap does nothing.
     */
    private Common banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.haorenhaoshi_layout);
        ButterKnife.bind(this);

        init();

        // The same id the header_geren tab selects, so the first load shows that tab's channel.
        channel_id = "1995b78265184c2f90d6a2b8d7bd749b";
        mPresenter.getData(this, channel_id, page);
    }

    // 标题栏点击事件归类到下面对应的三个方法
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

        mTitleFunction.setText("");

        adapter = new HhsAdapter(this);

        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);

        // Adds the header now; setAdapter is first called later, in success.
        initViews();

        initListView();

        // Runs its own request with an anonymous callback, separate from the presenter's list
        // request, so the two replies can arrive in either order.
        getBanner();

    }

    private void getBanner() {
        new LunBoModel().getLunBo(this, "", new CommonListView() {

            @Override
            public void success(CommonBean bean) {
                // Only the first item is used; an empty or missing list leaves banner and the
                // image unchanged.
                if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
                    banner = bean.getList().get(0);
                    // picurl is treated as a path and joined to a fixed server address before
                    // loading.
                    ImageLoader.getInstance().displayImage("http://www.server.example:8080" +
                                    banner.getPicurl(),
                            iv_bg, ImageLoaderUtils.getInstance().initOptions());
                }

            }

            // Errors from the banner request are dropped without any message.
            @Override
            public void showToast(String msg) {

            }
        });

    }

    private void initViews() {
        View view = LayoutInflater.from(this).inflate(R.layout.haorenhaoshi_header, null);
        iv_bg = (ImageView) view.findViewById(R.id.iv_bg);
        iv_bg.setOnClickListener(this);

        // getRefreshableView returns the inner ListView. This header sits after the library's own
        // refresh header, which is why item positions are shifted by two.
        listView.getRefreshableView().addHeaderView(view);

        rg = (RadioGroup) view.findViewById(R.id.main_tabs_container);
        rbLeft = (RadioButton) view.findViewById(R.id.header_geren);
        rbMiddle = (RadioButton) view.findViewById(R.id.header_jiti);
        rbRight = (RadioButton) view.findViewById(R.id.header_timing);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each tab id maps to its own channel id; an unknown id keeps the current channel
                // but still triggers a new fetch.
                switch (checkedId) {
                    case R.id.header_geren:
                        channel_id = "1995b78265184c2f90d6a2b8d7bd749b";
                        break;
                    case R.id.header_jiti:
                        channel_id = "7ea4cabbd6ee42aebf7ee50dce2c24af";
                        break;
                    case R.id.header_timing:
                        channel_id = "2888e82244864b56b08be7b3d9f996ff";
                        break;
                    default:
                        break;
                }
                // A tab switch starts the new channel afresh, as a pull-down does.
                isRefresh = true;
                page = 1;
                mPresenter.getData(HorenHaoShiActivity.this, channel_id, page);
            }
        });
    }

    private void initListView() {

        // Both ends can be pulled, so the same list serves pull-down refresh and pull-up paging.
        listView.setMode(PullToRefreshBase.Mode.BOTH);

        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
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
        mPresenter.getData(this, channel_id, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = false;
        page = page + 1;
        // Example: with totalPages 2 and page 2, page becomes 3, the toast shows, page goes back
        // to 2 and the handler stops the spinner. Before the first reply totalPages is 0, so any
        // pull-up ends here.
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page = page - 1;// 防止page过大时出问题
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(this, channel_id, page);
        }

    }

    @Override
    protected CommonListPresenter createPresenter() {
        return new CommonListPresenterImpl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Login is checked before the position, so a logged-out tap on any row, even a header,
        // opens LoginActivity.
        if (IsloginUtil.getInstance().isLogin()) {
            // 列表有刷新头部和自定义头部，位置需减二；点在自定义头部上不是条目
            Common item = position < 2 ? null : datas.get(position - 2);
            // Example: position 2 is the first data row, which is datas index 0; positions 0 and 1
            // are the two headers.
            if (item != null) {
                // Passes the row's id and type to TouPiaoActivity, whereas the banner passes a
                // url.
                ActivityUtil.getInstance().leftToRightActivity(this, TouPiaoActivity.class, item.getId(),
                        item.getType());
            }

        } else {
            ActivityUtil.getInstance().leftToRightActivity(this, LoginActivity.class);
        }

    }

    @Override
    public void success(CommonBean bean) {
        // Stops the spinner first so it ends even for a null bean.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // A null list becomes an empty one so later appends have a list to add to; setting
                // the adapter again scrolls back to the top.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            } else {
                if (bean.getList() != null) {
                    // Appends the next page after the rows already shown; setList then hands the
                    // list to the adapter, and notifyDataSetChanged redraws it.
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bg:
                // Both banner types open NewsDetailActivity with the banner's url; any other type
                // is ignored.
                if (banner != null) {
                    //附件
                    if ("img".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    } else if ("img_link".equals(banner.getType())) {
                        //链接
                        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    }
                }
                break;

            default:
                break;
        }
    }
}
