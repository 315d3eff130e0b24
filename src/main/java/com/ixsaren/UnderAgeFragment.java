/*
 * Shows a news channel as a paged pull-to-refresh list under a header that holds two
 * auto-scrolling image pagers with dot indicators and captions, plus a tappable banner image.
 * onCreateView binds views and builds the header in init. It then asks the presenter for page 1 of
 * a fixed channel and starts two LunBoModel requests, one for the first pager's slides and one for
 * the banner. List replies come back through success, which replaces or extends datas depending on
 * isRefresh, the flag set by the last pull gesture. page, totalPages and isRefresh are shared
 * between the pull callbacks and success, and list taps map back into datas past the header rows.
 */
package com.ixsaren;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.ixsaren.adapter.IndexSplendidAdapter;
import com.ixsaren.adapter.UnderAgeAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.fragment.BaseFragment;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class UnderAgeFragment extends BaseFragment<CommonListPresenter> implements CommonListView, PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener, View.OnClickListener {

    private UnderAgeAdapter adapter;
    /**
     * The entry that a tap on iv_bg opens; only getBanner's reply sets it.
     */
    private Common banner;

    @BindView(R.id.listView)
    PullToRefreshListView listView;

    private String channel_id;
    /**
     * Rows shown by the list: replaced on a first-load or pull-down reply, appended to on a
     * pull-up reply, and indexed by onItemClick.
     */
    private List<Common> datas = new ArrayList<Common>();
    /**
     * Page count from the last reply's getMaxPage; it is zero until the first reply, so a pull-up
     * before then loads nothing.
     */
    private int totalPages;
    /**
     * 1-based number of the last page requested.
     */
    private int page = 1;
    /**
     * True when the pending request came from onCreateView or a pull-down, which tells success to
     * replace datas rather than append to it.
     */
    private boolean isRefresh = true;
    private String name = "";
    private String phone = "";
    private String weixin = "";
    private String type = "";

    private AutoScrollViewPager pager;
    private LinearLayout linear_circle;
    private TextView item_tv_title;
    private RelativeLayout rel_bg;
    private IndexSplendidAdapter topAdapter = null;
    /**
     * Slides for the first pager; tips holds one dot per entry.
     */
    private List<Common> homeDatas = new ArrayList<Common>();
    private ImageView[] tips = null;

    private AutoScrollViewPager pager2;
    private LinearLayout linear_circle2;
    private TextView item_tv_title2;
    private RelativeLayout rel_bg2;
    private IndexSplendidAdapter topAdapter2 = null;
    private List<Common> homeDatas2 = new ArrayList<Common>();
    private ImageView[] tips2 = null;

    ImageView iv_icon;
    TextView tv_date;
    TextView tv_laiyuan;
    TextView tv_title;
    private ImageView iv_bg;

    /**
     * Lets onPullUpToRefresh end the spinner through a posted message, so stopRefresh runs after
     * that callback returns rather than inside it.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            stopRefresh();
        }

        ;
    };

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.underage_fragment, container, false);
        ButterKnife.bind(this, view);
        adapter = new UnderAgeAdapter(getActivity());
        // init must run first: it sets up the list, header and pagers that the replies to the
        // three requests below write into.
        init();
        channel_id = "d6acde7ddb8548d3b0261c82ec836845";
        // The first load asks for page 1 with isRefresh still true, so its reply replaces datas.
        mPresenter.getData(getActivity(), channel_id, page);
        lunbo();
        getBanner();
        return view;
    }

    /**
     * Fetches the first pager's slides and fills that pager once they arrive.
     */
    private void lunbo() {
        new LunBoModel().getLunBo(getActivity(), "d16b66218140411cabd4b072be88c1ed", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                homeDatas = bean.getList();
                // The title shows the first slide's name before the pager is filled. This matches
                // the checked first dot that addView sets. An empty or missing list shows nothing.
                if (homeDatas != null && homeDatas.size() > 0) {
                    item_tv_title.setText(homeDatas.get(0).getName());
                }
                showHomeBanner();
            }

            @Override
            public void showToast(String info) {

            }
        });
    }

    private void getBanner() {
        new LunBoModel().getLunBo(getActivity(), "c80c426dbc90470fa8d3976fd6963f64", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                // The banner stays null until this reply arrives with an entry, and onClick ignores
                // taps until then.
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    return;
                }
                banner = bean.getList().get(0);
                // The entry's picture path is appended to a fixed host prefix and loaded into the
                // header's iv_bg.
                ImageLoader.getInstance().displayImage("http://img.example:8080" + bean.getList().get(0).getPicurl(), iv_bg, ImageLoaderUtils.getInstance().initOptions());
            }

            @Override
            public void showToast(String info) {

            }
        });
    }

    /**
     * Wires the list, then inflates the header and finds each header view. The header is added
     * here, before any setAdapter call in success, and each pager is found before its listener is
     * set.
     */
    private void init() {
        /*初始化listview*/
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.under_hader_layout, null);
        listView.getRefreshableView().addHeaderView(headerView);
        pager = (AutoScrollViewPager) headerView.findViewById(R.id.trip_index_viewpager);
        setOnPageChange();
        linear_circle = (LinearLayout) headerView.findViewById(R.id.tripindex_linear_circle);
        rel_bg = (RelativeLayout) headerView.findViewById(R.id.header_rel_bg);
        // Sets the caption strip's background alpha to 100 out of 255, so it is partly
        // see-through.
        rel_bg.getBackground().setAlpha(100);
        item_tv_title = (TextView) headerView.findViewById(R.id.item_tv_title);
        topAdapter = new IndexSplendidAdapter(getActivity());
        // homeDatas is still empty at this point, so this adds no dots and sets no adapter;
        // lunbo's reply fills the pager later.
        initHomeData();

        pager2 = (AutoScrollViewPager) headerView.findViewById(R.id.trip_index_viewpager2);
        setOnPageChange2();
        linear_circle2 = (LinearLayout) headerView.findViewById(R.id.tripindex_linear_circle2);
        rel_bg2 = (RelativeLayout) headerView.findViewById(R.id.header_rel_bg2);
        item_tv_title2 = (TextView) headerView.findViewById(R.id.item_tv_title2);
        topAdapter2 = new IndexSplendidAdapter(getActivity());
        // Builds the second pager only if homeDatas2 already has entries.
        initHomeData2();

        iv_icon = (ImageView) headerView.findViewById(R.id.today_item_iv_icon1);
        tv_date = (TextView) headerView.findViewById(R.id.today_item_tv_date);
        tv_laiyuan = (TextView) headerView.findViewById(R.id.today_item_tv_laiyuan);
        tv_title = (TextView) headerView.findViewById(R.id.today_item_tv_title);
        iv_bg = (ImageView) headerView.findViewById(R.id.header_iv_bg);

        iv_bg.setOnClickListener(this);
    }

    private void initHomeData() {
        showHomeBanner();
    }

    /**
     * Builds the dots, hands the slides to topAdapter, attaches it and starts scrolling every 2000
     * ms. A null or empty list leaves the pager untouched.
     */
    private void showHomeBanner() {
        if (homeDatas != null) {
            if (homeDatas.size() > 0) {
                addView(homeDatas.size());
                topAdapter.setList(homeDatas);
                pager.setAdapter(topAdapter);
                pager.setInterval(2000);
                pager.startAutoScroll();
            }
        }
    }

    /**
     * Creates len dot images and appends them to linear_circle, with only the first checked; for
     * len 3 the row reads checked, unchecked, unchecked. Dots already in the row stay, and tips is
     * replaced by a new array of length len.
     */
    private void addView(int len) {
        tips = new ImageView[len];
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            tips[i] = imageView;
            if (i == 0) {
                tips[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
            } else {
                tips[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
            }
            linear_circle.addView(imageView);
        }
    }

    private void setOnPageChange() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (homeDatas.size() != 0) {
                    // The pager index goes through topAdapter.getPosition to get an index into
                    // homeDatas. The loop below relies on tips having one entry per slide, as
                    // addView built it.
                    int pos = topAdapter.getPosition(i);
                    item_tv_title.setText(homeDatas.get(pos).getName());
                    // 被选中的位置一个背景颜色
                    for (int j = 0; j < homeDatas.size(); j++) {
                        if (j == pos) {
                            tips[j].setImageResource(R.mipmap.trip_icon_index_circle_checked);
                        } else {
                            tips[j].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void initHomeData2() {
        showHomeBanner2();
    }

    /**
     * The same steps as showHomeBanner, applied to the second pager, its dots and homeDatas2.
     */
    private void showHomeBanner2() {
        if (homeDatas2 != null) {
            if (homeDatas2.size() > 0) {
                addView2(homeDatas2.size());
                topAdapter2.setList(homeDatas2);
                pager2.setAdapter(topAdapter2);
                pager2.setInterval(2000);
                pager2.startAutoScroll();
            }
        }
    }

    /**
     * Mirrors addView for linear_circle2 and tips2.
     */
    private void addView2(int len) {
        tips2 = new ImageView[len];
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            tips2[i] = imageView;
            if (i == 0) {
                tips2[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
            } else {
                tips2[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
            }
            linear_circle2.addView(imageView);
        }
    }

    private void setOnPageChange2() {
        pager2.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (homeDatas2.size() != 0) {
                    // Same mapping as the first pager, through topAdapter2 and tips2.
                    int pos = topAdapter2.getPosition(i);
                    item_tv_title2.setText(homeDatas2.get(pos).getName());
                    // 被选中的位置一个背景颜色
                    for (int j = 0; j < homeDatas2.size(); j++) {
                        if (j == pos) {
                            tips2[j].setImageResource(R.mipmap.trip_icon_index_circle_checked);
                        } else {
                            tips2[j].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 初始化listview
     */
    private void initListView() {
        /*上下拉刷新*/
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        /*底部正在加载*/
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        // getLoadingLayoutProxy(false, true) addresses only the bottom loading view, so these
        // labels apply to pull-up; (true, false) below addresses the top view. Mode.BOTH enables
        // both directions.
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");/* 正在加载 */
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");/* 释放开始加载 */
        /*顶部正在刷新*/
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");/* 下拉刷新 */
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");/* 正在加载 */
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");/* 释放开始加载 */
    }

    /**
     * Ends the list's refreshing state; success calls it on every reply, and the handler calls it
     * when a pull-up finds no more pages.
     */
    private void stopRefresh() {
        listView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down goes back to page 1 and marks the reply as a replacement of datas.
        isRefresh = true;
        page = 1;
        mPresenter.getData(getActivity(), channel_id, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Advances page and loads it unless it passes totalPages. Example: with totalPages 3 and
        // page 3, page becomes 4, which is past the end, so a toast shows, page goes back to 3 and
        // the spinner is stopped through the handler. Without the decrement the next pull would
        // ask for page 5.
        isRefresh = false;
        page++;
        if (page > totalPages) {
            ToastUtil.getInstance().show(getActivity(), "没有更多了！");
            page--;
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(getActivity(), channel_id, page);
        }
    }

    @Override
    protected CommonListPresenter createPresenter() {
        // Supplies a new CommonListPresenterImpl as this fragment's presenter.
        return new CommonListPresenterImpl();
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The list's positions include two header rows ahead of the first data row, so position 2
        // maps to datas[0]. Taps on the header rows or the pull-up footer row open nothing.
        if (i < 2 || i - 2 >= datas.size()) {
            return;
        }
        Common item = datas.get(i-2);
        // The detail screen receives the entry's id and type.
        ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, item.getId(), item.getType());
    }

    @Override
    public void onClick(View v) {
        // The header banner image is the only view with a click case.
        switch (v.getId()) {
            case R.id.header_iv_bg:
                if (banner != null) {
                    // A banner whose url is the literal javascript:void(0); opens nothing.
                    // Otherwise only the types img and img_link open NewsDetailActivity, passing
                    // the url where onItemClick passes an id; any other type is ignored.
                    if (!banner.getUrl().equals("javascript:void(0);")) {
                        if ("img".equals(banner.getType())) {
                            ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, banner.getUrl(), banner.getType());
                        } else if ("img_link".equals(banner.getType())) {
                            ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, banner.getUrl(), banner.getType());
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void success(CommonBean bean) {
        // The spinner stops first, so every reply ends the refresh, even one with a null bean.
        // totalPages is then taken from each non-null reply.
        stopRefresh();
        if (bean != null) {
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // On a first load or pull-down, datas becomes the reply's own list, or a new empty
                // list when it is null, and the adapter is attached again.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            } else {
                // On a pull-up, new rows go after the existing ones. For example, 10 rows plus a
                // page-2 reply of 10 gives 20 rows at list positions 2 to 21. A null list adds
                // nothing, but the adapter is still notified.
                if (bean.getList() != null) {
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
