/*
 * Shows a pull-to-refresh list of news items for one fixed channel, topped by a header with an
 * auto-scrolling carousel, a banner image, a search field and four shortcut entries. The
 * presenter's getData delivers pages back to success, where isRefresh decides whether the page
 * replaces the list or is appended, and page and totalPages bound how far pull-up can go. The
 * carousel and the banner come from two separate LunBoModel requests whose results go to anonymous
 * CommonListView callbacks. Header taps go to onClick and row taps to onItemClick, and both start
 * other activities.
 */
package com.ixsaren;

import android.content.Intent;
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
import com.ixsaren.adapter.NewsAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.ui.activity.GlobalSearchActivity;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.WenMingCunActivity;
import com.ixsaren.ui.activity.WenMingDanweiActivity;
import com.ixsaren.ui.activity.WenMingXiaoQuActivity;
import com.ixsaren.ui.fragment.BaseFragment;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class CivilizationOnlineFragment extends BaseFragment<CommonListPresenter> implements CommonListView, PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.listView)
    PullToRefreshListView listView;
    /**
     * The header views below are found in init on the inflated header layout, not bound by
     * ButterKnife.
     */
    private AutoScrollViewPager pager;
    private LinearLayout linear_circle;
    private RelativeLayout rel_bg;
    private TextView item_tv_title, tv_header_search;
    private LinearLayout linear_cun, linear_zhen, linear_danwei, linear_xiaoqu;
    /**
     * 1-based number of the last requested page; pull-down resets it to 1 and pull-up advances it.
     */
    private int page = 1;
    /**
     * True while the pending request is the first load or a pull-down, so success replaces datas;
     * false for pull-up, so success appends.
     */
    private boolean isRefresh = true;
    private IndexSplendidAdapter topAdapter = null;
    private List<Common> homeDatas = new ArrayList<Common>();
    /**
     * One dot per carousel item, rebuilt by addView and recoloured as pages change.
     */
    private ImageView[] tips = null;
    private NewsAdapter adapter = null;
    /**
     * Page count from the last successful response; it stays 0 until one arrives.
     */
    private int totalPages;
    private List<Common> datas = new ArrayList<>();
    private String channel_id;
    private ImageView iv_header_bg;
    /**
     * First item of the banner response, read when the header image is tapped; null until that
     * response has a non-empty list.
     */
    private Common banner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.civlizationonline_fragment, container, false);
        // Binding must come before init, which uses listView; init in turn runs before the three
        // requests below, so the adapters exist when results arrive.
        ButterKnife.bind(this, view);
        init();
        channel_id = "8b0a20a60df648a988e41c056a161c00";//文明在线.
        // The first request asks for page 1 with isRefresh still true, so its result fills the
        // list.
        mPresenter.getData(getActivity(), channel_id, page);
        lunbo();
        getBanner();
        return view;
    }

    private void lunbo() {
        // The carousel request writes homeDatas and the page indicator dots; success reads
        // element 0 for the title only when the list has one.
        new LunBoModel().getLunBo(getActivity(), "23d1ebd7e1fd4166bb5a7f013805a1ee", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                homeDatas = bean.getList();
                if (homeDatas != null && homeDatas.size() > 0) {
                    item_tv_title.setText(homeDatas.get(0).getName());
                }
                refreshBannerView();
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }


    private void getBanner() {
        // The banner request keeps the first item for tap handling, and the image URL is the
        // server root plus the item's picurl. An empty or missing list leaves the banner unset.
        new LunBoModel().getLunBo(getActivity(), "b9c5be4b400541d6bbabdb546ddd38c0", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    return;
                }
                banner = bean.getList().get(0);
                ImageLoader.getInstance().displayImage("http://www.server.example:8080" + bean.getList().get(0).getPicurl(), iv_header_bg, ImageLoaderUtils.getInstance().initOptions());
            }

            @Override
            public void showToast(String msg) {

            }
        });

    }

    private void init() {
        adapter = new NewsAdapter(getActivity());
        listView.setAdapter(adapter);

        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.wenming_header_layout, null);
        // The header is added as a row of the inner ListView, which is why onItemClick offsets
        // positions.
        listView.getRefreshableView().addHeaderView(headerView);
        pager = (AutoScrollViewPager) headerView.findViewById(R.id.trip_index_viewpager);
        setOnPageChange();
        linear_circle = (LinearLayout) headerView.findViewById(R.id.tripindex_linear_circle);
        rel_bg = (RelativeLayout) headerView.findViewById(R.id.header_rel_bg);
        // Alpha runs from 0 to 255, so 100 leaves the background about 39 percent opaque.
        rel_bg.getBackground().setAlpha(100);//0~255透明度值
        item_tv_title = (TextView) headerView.findViewById(R.id.item_tv_title);
        iv_header_bg = (ImageView) headerView.findViewById(R.id.header_top_bg);
        tv_header_search = (TextView) headerView.findViewById(R.id.header_search);
        linear_cun = (LinearLayout) headerView.findViewById(R.id.linear_cun);
        linear_zhen = (LinearLayout) headerView.findViewById(R.id.linear_zhen);
        linear_danwei = (LinearLayout) headerView.findViewById(R.id.linear_danwei);
        linear_xiaoqu = (LinearLayout) headerView.findViewById(R.id.linear_xiaoqu);
        linear_cun.setOnClickListener(this);
        linear_zhen.setOnClickListener(this);
        linear_danwei.setOnClickListener(this);
        linear_xiaoqu.setOnClickListener(this);
        tv_header_search.setOnClickListener(this);
        iv_header_bg.setOnClickListener(this);
        // topAdapter must exist before initHomeData and before any carousel result calls
        // refreshBannerView.
        topAdapter = new IndexSplendidAdapter(getActivity());

        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();
        initHomeData();
    }

    private void initHomeData() {
        // homeDatas is still the empty initial list here, so nothing is shown yet; the carousel
        // fills when lunbo's result arrives.
        refreshBannerView();
    }

    private void initListView() {
        // BOTH enables pull-down at the top and pull-up at the bottom; the proxy taken with
        // (false, true) sets the bottom labels and (true, false) the top ones.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
    }

    private void refreshBannerView() {
        if (homeDatas != null && homeDatas.size() > 0) {
            // Dots are appended each time, so repeated calls add more indicators to linear_circle
            // without removing the old ones.
            addView(homeDatas.size());
            topAdapter.setList(homeDatas);
            pager.setAdapter(topAdapter);
            // 2000 ms, so the carousel advances every two seconds.
            pager.setInterval(2000);
            pager.startAutoScroll();
        }
    }

    private void addView(int len) {
        // tips is replaced by a new array sized to the list, and the first dot starts checked to
        // match the first page.
        tips = new ImageView[len];
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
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
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (homeDatas.size() != 0) {
                    // The adapter converts the pager position to an index into homeDatas, which
                    // picks the title and the dot to check. The loop indexes tips by homeDatas
                    // positions, so tips must have been sized by addView from the same list.
                    int pos = topAdapter.getPosition(position);
                    item_tv_title.setText(homeDatas.get(pos).getName());
                    for (int i = 0; i < homeDatas.size(); i++) {
                        if (i == pos) {
                            tips[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
                        } else {
                            tips[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void stopRefresh() {
        listView.onRefreshComplete();
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = true;
        // Resetting to page 1 with isRefresh true makes success replace the whole list.
        page = 1;
        mPresenter.getData(getActivity(), channel_id, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh = false;
        page++;
        // Example: with totalPages 3 and page 3, page becomes 4, the toast is shown and page
        // returns to 3. Before any response totalPages is 0, so a pull-up ends here with page back
        // at 1.
        if (page > totalPages) {
            ToastUtil.getInstance().show(getActivity(), "没有更多了！");
            page--;
            // The refresh indicator is stopped through a queued message rather than inside this
            // pull callback.
            handler.sendEmptyMessage(0);
        } else {
            mPresenter.getData(getActivity(), channel_id, page);
        }
    }

    /**
     * Any message stops the refresh indicator, whatever its contents.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };

    @Override
    public void success(CommonBean bean) {
        if (bean != null) {
            // totalPages is updated from every response, refresh or append, so the pull-up limit
            // follows the latest count.
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // A missing list becomes an empty one, so later appends have a list to add to; the
                // adapter is then set on the list view again.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            } else {
                // A page with no list adds nothing but still ends the refresh below.
                if (bean.getList() != null) {
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
        // Runs even when bean is null, so the pull indicator is stopped after every response that
        // reaches success.
        stopRefresh();
    }

    @Override
    protected CommonListPresenter createPresenter() {
        return new CommonListPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.header_top_bg:
                if (banner != null) {
                    // Only the "img" and "img_link" types open the detail screen, both with the
                    // banner's URL and type; any other type, or a banner not yet loaded, does
                    // nothing.
                    if ("img".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    } else if ("img_link".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    }

                }
                break;
            case R.id.header_search:
                Intent intent1 = new Intent();
                intent1.setClass(getActivity(), GlobalSearchActivity.class);
                // The search screen receives "type" set to "2".
                intent1.putExtra("type", "2");
                getActivity().startActivity(intent1);
                break;
            case R.id.linear_zhen:
                // Opens the detail screen with a fixed id and an empty type.
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, "07352399083b40c29df5b10394dedd21", "");
                break;
            case R.id.linear_xiaoqu:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), WenMingXiaoQuActivity.class);
                break;
            case R.id.linear_danwei:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), WenMingDanweiActivity.class);
                break;
            case R.id.linear_cun:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), WenMingCunActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position includes the list's own refresh header and the added header view, so 2 is
        // subtracted to get the data index; taps on the header rows or the pull-up footer row
        // open nothing.
        if (position < 2 || position - 2 >= datas.size()) {
            return;
        }
        Common bean = datas.get(position - 2);
        // The item's id is the only extra passed to the detail screen.
        Intent intent = new Intent();
        intent.putExtra("id", bean.getId());
        intent.setClass(getActivity(), NewsDetailActivity.class);
        getActivity().startActivity(intent);
    }
}
