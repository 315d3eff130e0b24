/*
 * Builds a screen made of a pull-to-refresh list of items, loaded page by page through the
 * presenter, under a header view. The header holds an auto-scrolling carousel with indicator dots
 * and a caption, a banner image, a video list and several shortcut buttons. onCreateView binds the
 * views and runs init, which builds the header and starts the banner and video requests. It then
 * starts the carousel request in getLb and asks the presenter for page 1. The presenter answers
 * through success, which replaces or appends to datas depending on isRefresh, and each answer
 * posts to handler to end the refresh animation.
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
import com.ixsaren.adapter.ImageBgAdapter;
import com.ixsaren.adapter.IndexSplendidAdapter;
import com.ixsaren.adapter.VideoBgAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.ui.activity.GlobalSearchActivity;
import com.ixsaren.ui.activity.GongGaoActivity;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.RegisterActivity;
import com.ixsaren.ui.activity.TeamRegisterActivity;
import com.ixsaren.ui.activity.VideoH5Activity;
import com.ixsaren.ui.fragment.BaseFragment;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;
import com.ixsaren.weight.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CommonListView so the presenter's results arrive in success. OnRefreshListener2 gives
 * separate callbacks for pulling down and pulling up.
 */
public class TodayTaoPuFragment extends BaseFragment<CommonListPresenter> implements CommonListView, PullToRefreshBase.OnRefreshListener2<ListView>, View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.title_back)
    TextView tv_back;
    private TextView tv_search;
    private LinearLayout linear_service, linear_taopu, linear_under;
    private ImageView iv_header_bg, iv_header_search, iv_p_register, iv_z_register;
    @BindView(R.id.listView)
    PullToRefreshListView listView;
    /**
     * totalPages stays 0 until the first success, so a pull-up before any reply finds page 2 > 0
     * and shows the no-more toast.
     */
    private int page = 1, totalPages;//当前页码,总页数
    /**
     * Chooses between replacing and appending in success. It starts true, so the first page
     * replaces the empty list.
     */
    private boolean isRefresh = true;//是否刷新
    private String channel_id;//频道id
    private IndexSplendidAdapter topAdapter = null;
    /**
     * Replaced by the carousel reply in getLb. onPageSelected reads it to set the caption and to
     * count the dots.
     */
    private List<Common> homeDatas = new ArrayList<>();
    /**
     * One dot view per carousel item, indexed by the same positions as homeDatas in
     * onPageSelected.
     */
    private ImageView[] tips = null;
    private AutoScrollViewPager pager;
    private LinearLayout linear_circle;
    private TextView item_tv_title;
    private RelativeLayout rel_bg;

    private ImageBgAdapter adapter = null;

    private VideoBgAdapter videoBgAdapter = null;
    /**
     * The list behind the main adapter. success replaces it on refresh or grows it on load-more,
     * and onItemClick reads it after subtracting the header offset.
     */
    private List<Common> datas = new ArrayList<>();
    private List<Common> datas_video = new ArrayList<>();

    /**
     * Stays null until the banner reply arrives, so taps on the header image do nothing before
     * then.
     */
    private Common banner;

    private NoScrollListView video_listview;

    /**
     * Every message ends the list's refresh animation, whatever its what value. It is handled on
     * the looper of the creating thread, after the sending call returns.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopRefresh();
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.todaytaopu_fragment_layout, container, false);
        ButterKnife.bind(this, v);
        init();
        getLb();

        // The first getData call and both pull handlers reuse this id.
        channel_id = "a499cabecbe94713883d76d2ade420c2";

        // Loads page 1 while isRefresh is still true, so success replaces the list.
        mPresenter.getData(getActivity(), channel_id, page);
        tv_back.setVisibility(View.GONE);
        // This view is looked up in the fragment layout, not the header. Its click opens
        // GongGaoActivity.
        tv_search = v.findViewById(R.id.title_search);
        tv_search.setOnClickListener(this);
        return v;
    }

    private void getLb(){
        // The three LunBoModel requests differ only in this string and in what the callback does
        // with the returned list.
        new LunBoModel().getLunBo(getActivity(), "fe49001e1927487eb96f82c7821a81d3", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                // The title is read from element 0 only when the list has one; an empty or missing
                // list leaves the carousel unshown.
                homeDatas = bean.getList();
                if (homeDatas != null && homeDatas.size() > 0) {
                    item_tv_title.setText(homeDatas.get(0).getName());
                }
                showHomeDatas();
            }

            // Messages passed here are ignored, so nothing tells the user when the carousel fails
            // to fill.
            @Override
            public void showToast(String msg) {

            }
        });
    }

    private void init() {
        adapter = new ImageBgAdapter(getActivity());
        listView.setAdapter(adapter);

        videoBgAdapter = new VideoBgAdapter(getActivity());

        // The header goes into the inner ListView, so it scrolls with the rows and takes up a
        // position in onItemClick.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.todaytaopu_header_layout, null);
        listView.getRefreshableView().addHeaderView(headerView);

        pager = headerView.findViewById(R.id.trip_index_viewpager);
        // The listener is attached before the pager has an adapter, so page changes after the data
        // arrives update the caption and dots.
        setOnPageChange();
        linear_circle = headerView.findViewById(R.id.tripindex_linear_circle);
        rel_bg = headerView.findViewById(R.id.header_rel_bg);
        // Drawable alpha runs from 0 to 255, so 100 leaves the background about 39% opaque.
        rel_bg.getBackground().setAlpha(100);

        item_tv_title = headerView.findViewById(R.id.item_tv_title);

        iv_header_bg = headerView.findViewById(R.id.header_top_bg);
        iv_header_search = headerView.findViewById(R.id.header_search);
        iv_p_register = headerView.findViewById(R.id.header_p_register);
        iv_z_register = headerView.findViewById(R.id.header_z_register);
        linear_service = headerView.findViewById(R.id.linear_zhandian);
        linear_taopu = headerView.findViewById(R.id.linear_pm);
        linear_under = headerView.findViewById(R.id.linear_pinpai);
        video_listview = headerView.findViewById(R.id.video_listview);

        linear_under.setOnClickListener(this);
        linear_taopu.setOnClickListener(this);
        linear_service.setOnClickListener(this);
        iv_z_register.setOnClickListener(this);
        iv_p_register.setOnClickListener(this);
        iv_header_search.setOnClickListener(this);
        iv_header_bg.setOnClickListener(this);

        // Created here so it exists before getLb's callback hands it the carousel list.
        topAdapter = new IndexSplendidAdapter(getActivity());
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();
        // homeDatas is still the empty initial list at this point, so nothing is shown. The
        // carousel appears when getLb's callback calls showHomeDatas.
        initHomeData();
        getBanner();//广告条

        getVideoList();//视频列表

        video_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The video list has no header rows, so position indexes datas_video directly.
                Common bean = datas_video.get(position);
                Intent intent = new Intent();
                intent.putExtra("type", "img_link");
                // The item's URL is sent under the key "id", with the type "img_link".
                intent.putExtra("id", bean.getUrl());
                intent.setClass(getActivity(), VideoH5Activity.class);
                getActivity().startActivity(intent);
            }
        });

    }

    //视频列表
    private void getVideoList(){
        new LunBoModel().getLunBo(getActivity(), "e96a48727061499494b514e14646f6bf", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                // Logs the whole reply serialized as JSON.
                DevLog.e(JSONUtil.getInstance().getString(bean));
                datas_video = bean.getList();
                if (datas_video !=null && datas_video.size()>0){
                    // The adapter is attached only when the list has items, so an empty reply
                    // leaves the video list without an adapter.
                    videoBgAdapter.setList(datas_video);
                    video_listview.setAdapter(videoBgAdapter);
                }
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }



    //广告大图
    private void getBanner() {
        new LunBoModel().getLunBo(getActivity(), "91f6da2133a44d199382b72e5bf76560", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                // Only the first entry of the list is used as the header banner. An empty or
                // missing list leaves the banner unset.
                if (bean.getList() == null || bean.getList().isEmpty()) {
                    return;
                }
                banner = bean.getList().get(0);
                // The image address is a fixed host prefix with picurl appended as given, with no
                // separator added.
                ImageLoader.getInstance().displayImage("http://images.example:8080"+banner.getPicurl(),
                        iv_header_bg, ImageLoaderUtils.getInstance().initOptions());
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }


    private void initHomeData() {
        showHomeDatas();
    }

    private void initListView() {
        // BOTH enables the pull-down gesture for refresh and the pull-up gesture for the next
        // page.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        // The arguments (false, true) select the loading layout at the end of the list, used for
        // pull-up. The arguments (true, false) below select the layout at the start.
        listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");

    }

    private void showHomeDatas() {
        if (homeDatas != null && homeDatas.size() > 0) {
            // Indicator dots are added to linear_circle without clearing it, so each call with
            // data adds another full set.
            addView(homeDatas.size());
            // The dots are added before the adapter is set, so tips exists before any page change
            // can reach onPageSelected.
            topAdapter.setList(homeDatas);
            pager.setAdapter(topAdapter);
            // The pager changes page every 2000 ms until scrolling is stopped.
            pager.setInterval(2000);
            pager.startAutoScroll();
        }
    }

    private void addView(int len) {
        // tips is replaced on each call. The first dot starts checked to match the first page.
        tips = new ImageView[len];
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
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

    /**
     * 根据广告栏的图片，改变广告栏下面的图标
     */
    private void setOnPageChange() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (homeDatas.size() != 0) {
                    // Converts the pager's page into an index in homeDatas. That index drives both
                    // the caption and which single dot is checked.
                    position = topAdapter.getPosition(position);
                    item_tv_title.setText(homeDatas.get(position).getName());
                    for (int i = 0; i < homeDatas.size(); i++) {
                        if (i == position) {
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
        // A pull-down resets to page 1 in replace mode, so success discards earlier pages.
        isRefresh = true;
        page = 1;
        mPresenter.getData(getActivity(), channel_id, page);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Example: with totalPages 3 and page 3, page becomes 4, which is greater than 3. The
        // toast shows, page goes back to 3 and, since no request is made, handler ends the pull
        // animation. With page 2, page 3 is requested instead.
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
        // Supplies the presenter whose getData calls load each page into this view.
        return new CommonListPresenterImpl();
    }


    @Override
    public void onClick(View view) {
        // Ids that match no case do nothing.
        switch (view.getId()) {
            case R.id.title_search:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), GongGaoActivity.class);
                break;
            case R.id.linear_pm:
                MainActivity.instance.selectedItem(1);
                break;
            case R.id.linear_zhandian:
                MainActivity.instance.selectedItem(2);
                break;
            case R.id.header_top_bg:
                // Both the "img" and "img_link" types open NewsDetailActivity with the banner's
                // URL and type. Any other type, or a missing banner, opens nothing.
                if (banner != null) {
                    if ("img".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    } else if ("img_link".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    }
                }
                break;
            case R.id.header_search:
                Intent intent = new Intent();
                intent.setClass(getActivity(), GlobalSearchActivity.class);
                // Passes "1" under the key "type" to the search screen.
                intent.putExtra("type", "1");
                getActivity().startActivity(intent);
                break;
            case R.id.linear_pinpai:
                MainActivity.instance.selectedItem(3);
                break;
            case R.id.header_p_register:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), RegisterActivity.class);
                break;
            case R.id.header_z_register:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), TeamRegisterActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Offset of 2 skips rows that precede the data in the refreshable ListView: the
        // pull-to-refresh loading header and the added header view. For example, tapping the first
        // news row gives position 2 and reads datas.get(0). Adding or removing a header changes
        // this offset. Taps on the header rows or the pull-up footer row open nothing.
        if (position < 2 || position - 2 >= datas.size()) {
            return;
        }
        Common bean = datas.get(position - 2);
        Intent intent = new Intent();
        intent.putExtra("id", bean.getId());
        intent.setClass(getActivity(), NewsDetailActivity.class);
        getActivity().startActivity(intent);
    }

    @Override
    public void success(CommonBean bean) {
        if (bean != null) {
            // totalPages is refreshed on every reply, so onPullUpToRefresh always compares against
            // the latest page count.
            totalPages = bean.getMaxPage();
            if (isRefresh) {
                // A refresh replaces the list object (an empty one when the reply has no list),
                // and setAdapter is called again so the list scrolls back to the top.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            } else {
                if (bean.getList() != null) {
                    // Appends to the same list object handed to the adapter by the last refresh,
                    // then notifies the adapter so the new rows appear without moving the scroll
                    // position.
                    datas.addAll(bean.getList());
                }
                adapter.setList(datas);
                adapter.notifyDataSetChanged();
            }
        }
        // Sent even when bean is null, so the pull animation ends after every reply.
        handler.sendEmptyMessage(1000);
    }
}
