/*
 * Shows a pull-to-refresh list whose header holds two auto-scrolling image pagers with dot
 * indicators, a "today" news item and a background image. onCreate binds the views, builds the
 * header in init(), then asks the presenter for page 1, and success() fills the today item and
 * ends the refresh. Pulling down resets to page 1, and pulling up advances the page unless that
 * would pass totalPages. Each pager has its own data list, adapter, dot array and page listener,
 * and each dot array must stay as long as its data list for the listener's indexing to hold.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.adapter.IndexSplendidAdapter;
import com.ixsaren.adapter.UnderAgeAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.News;
import com.ixsaren.bean.UnderAge;
import com.ixsaren.bean.UnderAgeBean;
import com.ixsaren.presenter.IUnderAgePresenter;
import com.ixsaren.presenter.IUnderAgePresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IUnderAgeView;

import java.util.ArrayList;
import java.util.List;

public class WeichengNianjiaoyuActivity extends FixedOnTopToolbarActivity<IUnderAgePresenter> implements IUnderAgeView, PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {


    @BindView(R.id.listView)
    PullToRefreshListView listView;
    private UnderAgeAdapter adapter;//列表适配器

    private List<UnderAge> datas = new ArrayList<UnderAge>();
    /**
     * A 1-based page number, sent to the presenter as is. Pull-down resets it and pull-up moves it
     * forward.
     */
    private int page = 1; //当前页数
    /**
     * The upper bound for page in onPullUpToRefresh; it starts at 0.
     */
    private int totalPages; //总页数
    private boolean isRefresh = true;
    private String name = "";
    private String phone = "";
    private String weixin = "";
    private String type = "";

    ImageView iv_icon;
    TextView tv_date;
    TextView tv_laiyuan;
    TextView tv_title;
    private RelativeLayout rel_bg;//图片的父布局
    private TextView item_tv_title; //标题
    private LinearLayout linear_circle;
    private AutoScrollViewPager pager;
    private IndexSplendidAdapter topAdapter = null;
    private List<Common> homeDatas = new ArrayList<Common>();
    /**
     * Holds one dot per entry of homeDatas, index for index, and addView rebuilds it.
     */
    private ImageView[] tips = null;
    private RelativeLayout rel_bg2;
    private LinearLayout linear_circle2;
    private AutoScrollViewPager pager2;

    private IndexSplendidAdapter topAdapter2 = null;
    private List<Common> homeDatas2 = new ArrayList<Common>();
    /**
     * Holds one dot per entry of homeDatas2, in the same way, for the lower pager.
     */
    private ImageView[] tips2 = null;
    private TextView item_tv_title2;
    private ImageView iv_bg;
    @BindView(R.id.top)
    RelativeLayout rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.underage_fragment);
        ButterKnife.bind(this);
        // This screen offers no function button, and onFunctionClick is empty.
        mTitleFunction.setVisibility(View.GONE);
        ButterKnife.bind(this); //初始化 control annotation
        adapter = new UnderAgeAdapter(this);
        //初始化view
        init();
        // init() has to run before this call, because it registers the refresh listener and builds
        // the header views that success() writes into.
        mPresenter.getData(this, page);
        // Hides the view bound to the "top" id.
        rel.setVisibility(View.GONE);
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
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();

        View headerView = LayoutInflater.from(this).inflate(R.layout.under_hader_layout, null);
        // As a list header, this view scrolls with the rows and takes a position ahead of them.
        listView.getRefreshableView().addHeaderView(headerView);

        //顶部滚动图片处理
        pager = (AutoScrollViewPager) headerView.findViewById(R.id.trip_index_viewpager);
        // The listener reads tips only when a page is selected. That happens only after hd() below
        // has built the dots, so attaching it this early is fine.
        setOnPageChange();
        linear_circle = (LinearLayout) headerView.findViewById(R.id.tripindex_linear_circle);
        rel_bg = (RelativeLayout) headerView.findViewById(R.id.header_rel_bg);
        item_tv_title = (TextView) headerView.findViewById(R.id.item_tv_title);
        topAdapter = new IndexSplendidAdapter(this);
        // Has to run after linear_circle and topAdapter are assigned, because hd() adds dots to
        // the first and hands the list to the second.
        initHomeData();

        //底部滚动图片处理
        pager2 = (AutoScrollViewPager) headerView.findViewById(R.id.trip_index_viewpager2);
        // setOnPageChange2() attaches the second pager's own listener, for its own dots.
        setOnPageChange2();
        linear_circle2 = (LinearLayout) headerView.findViewById(R.id.tripindex_linear_circle2);
        rel_bg2 = (RelativeLayout) headerView.findViewById(R.id.header_rel_bg2);
        item_tv_title2 = (TextView) headerView.findViewById(R.id.item_tv_title2);
        topAdapter2 = new IndexSplendidAdapter(this);
        // Likewise needs linear_circle2 and topAdapter2 assigned first.
        initHomeData2();

        //今日精选
        iv_icon = (ImageView) headerView.findViewById(R.id.today_item_iv_icon1);
        tv_date = (TextView) headerView.findViewById(R.id.today_item_tv_date);
        tv_laiyuan = (TextView) headerView.findViewById(R.id.today_item_tv_laiyuan);
        tv_title = (TextView) headerView.findViewById(R.id.today_item_tv_title);
        iv_bg = (ImageView) headerView.findViewById(R.id.header_iv_bg);
        // Loads the header background from a fixed address, using the shared display options.
        ImageLoader.getInstance().displayImage("http://www.civic-news.example/Uploads/Picture/2017-06-01/592f71df101c7_660_330.jpg", iv_bg, ImageLoaderUtils.getInstance().initOptions());
    }

    //顶部图片处理
    private void initHomeData() {
        hd();
    }

    //顶部图片处理
    private void hd() {
        // homeDatas starts as an empty list, so the first call adds a new Common, and the pager
        // shows one page with one checked dot. Both branches size the dots from homeDatas before
        // giving the same list to the adapter, which keeps tips and the data the same length.
        if (null == homeDatas || homeDatas.size() <= 0) {
            homeDatas.add(new Common());
            //广告圆点
            addView(homeDatas.size());
            topAdapter.setList(homeDatas);
            pager.setAdapter(topAdapter);
            // The interval is in milliseconds, so the pager advances every 2 seconds until
            // onDestroy calls stopAutoScroll.
            pager.setInterval(2000);
            pager.startAutoScroll();
        } else {
            //广告圆点
            addView(homeDatas.size());
            topAdapter.setList(homeDatas);
            pager.setAdapter(topAdapter);
            pager.setInterval(2000);
            pager.startAutoScroll();
        }
    }

    //圆点
    private void addView(int len) {
        // Dot i stands for data entry i, and the first dot starts checked to match the pager's
        // first page. New dots are appended after any that linear_circle already holds.
        tips = new ImageView[len];
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            tips[i] = imageView;
            if (i == 0) {
                tips[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
            } else {
                tips[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
            }
            linear_circle.addView(tips[i]);
        }
    }

    private void setOnPageChange() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Returns on an empty list, since tips would then have no dot to mark. Otherwise
                // getPosition maps the pager position to a data index, and the loop checks that
                // dot and unchecks the others. For example, with 3 entries and pos 1, the dots
                // become unchecked, checked, unchecked.
                if (homeDatas.size() == 0) {
                    return;
                }
                int pos = topAdapter.getPosition(position);
                for (int i = 0; i < homeDatas.size(); i++) {
                    if (i == pos) {
                        tips[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
                    } else {
                        tips[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //底部图片处理
    private void initHomeData2() {
        hd2();
    }

    //底部图片处理
    private void hd2() {
        // Follows the same flow as hd(), but for the lower pager, using homeDatas2, tips2 and
        // linear_circle2.
        if (null == homeDatas2 || homeDatas2.size() <= 0) {
            homeDatas2.add(new Common());
            //广告圆点
            addView2(homeDatas2.size());
            topAdapter2.setList(homeDatas2);
            pager2.setAdapter(topAdapter2);
            pager2.setInterval(2000);
            pager2.startAutoScroll();
        } else {
            //广告圆点
            addView2(homeDatas2.size());
            topAdapter2.setList(homeDatas2);
            pager2.setAdapter(topAdapter2);
            pager2.setInterval(2000);
            pager2.startAutoScroll();
        }
    }

    //圆点
    private void addView2(int len) {
        // Builds tips2 for the lower pager in the same way addView builds tips.
        tips2 = new ImageView[len];
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            tips2[i] = imageView;
            if (i == 0) {
                tips2[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
            } else {
                tips2[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
            }
            linear_circle2.addView(tips2[i]);
        }
    }

    private void setOnPageChange2() {
        pager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (homeDatas2.size() == 0) {
                    return;
                }
                // Mirrors the upper listener, indexing tips2 by the data index that
                // topAdapter2.getPosition returns.
                int pos = topAdapter2.getPosition(position);
                for (int i = 0; i < homeDatas2.size(); i++) {
                    if (i == pos) {
                        tips2[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
                    } else {
                        tips2[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 设置listView
     */
    private void initListView() {
        // BOTH allows pulling at either end. getLoadingLayoutProxy(false, true) sets the labels of
        // the bottom load-more indicator, and (true, false) sets those of the top refresh
        // indicator.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
    }

    //停止刷新操作
    private void stopRefresh() {
        // Ends whichever pull indicator is active; both success() and the handler call it.
        listView.onRefreshComplete();
    }

    /**
     * 下拉刷新结果监听
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // isRefresh records that this request reloads from the first page.
        isRefresh = true;
        page = 1;
        mPresenter.getData(this, page);
    }

    /**
     * 上拉加载更多监听
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = false;
        // The page is increased before the check and rolled back if it overshoots. For example,
        // with page 3 and totalPages 3, page becomes 4, 4 > 3, the toast shows and page returns to
        // 3, so a later pull tries 4 again.
        page++;
        if (page > totalPages) {
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            // No request is made on this path, so nothing else would end the pull. The message
            // does it on a later pass of the main looper, after this callback has returned.
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(this, page);
        }
    }

    /**
     * Any message ends the refresh, since the handler never reads the message's contents.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            stopRefresh();
        }

        ;
    };

    @Override
    protected IUnderAgePresenter createPresenter() {
        return new IUnderAgePresenterImpl();
    }

    /**
     * 列表条目的点击事件
     *
     * @param adapterView
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Every row opens the same detail screen with no arguments, because position is not read.
        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class);
    }

    /**
     * 获取网络返回的数据
     *
     * @param bean
     */
    @Override
    public void success(UnderAgeBean bean) {
        // The today item's text and image come from the News built here, not from the bean's
        // contents. stopRefresh runs last, so the pull indicator ends only after the header has
        // been filled.
        News data = new News("http://www.civic-news.example/Uploads/Editor/2016-08-17/57b3cbced0f79.jpg", "区公车服务中心开展“文明礼让斑马线”倡议活动", "中国文明网", "2016-08-17 10:21");
        tv_date.setText(data.getDate());
        tv_title.setText(data.getTitle());
        tv_laiyuan.setText(data.getLaiyuan());
        ImageLoader.getInstance().displayImage(data.getUrl(), iv_icon, ImageLoaderUtils.getInstance().initOptions());
        stopRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops both pagers' timers, so neither keeps scrolling once the screen is destroyed.
        pager.stopAutoScroll();
        pager2.stopAutoScroll();
    }
}
