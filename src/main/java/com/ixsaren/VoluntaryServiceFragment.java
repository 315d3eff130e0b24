/*
 * Builds a screen from several independently loaded sections: a self-scrolling banner with a
 * caption and dot indicators, a vote image, a horizontal recommendation list, and middle and
 * bottom lists. onCreateView binds the views and runs init(), which creates the adapters and
 * listeners, and only then fires the requests. Each success callback stores its list in a field
 * and hands the same list to an adapter. Later, click handlers index that field by the clicked
 * position and open a detail screen. Fixed views open other screens by view id in onClick.
 */
package com.ixsaren;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.adapter.Bg2TvAdapter;
import com.ixsaren.adapter.HAdapter;
import com.ixsaren.adapter.IndexSplendidAdapter;
import com.ixsaren.adapter.News_rightAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.bean.News;
import com.ixsaren.model.CommonListModel;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.ui.activity.ActiveActivity;
import com.ixsaren.ui.activity.GongGaoActivity;
import com.ixsaren.ui.activity.HorenHaoShiActivity;
import com.ixsaren.ui.activity.NewsDetailActivity;
import com.ixsaren.ui.activity.PinPaiActivity;
import com.ixsaren.ui.activity.PmActivity;
import com.ixsaren.ui.activity.TeamActivity;
import com.ixsaren.ui.fragment.BaseFragment;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.view.CommonListView;
import com.ixsaren.weight.NoScrollListView;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿服务fragment
 */
public class VoluntaryServiceFragment extends BaseFragment<CommonListPresenter> implements CommonListView, View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * ButterKnife.bind in onCreateView fills fields marked BindView; they are not private because
     * the generated binding class assigns them directly.
     */
    @BindView(R.id.headerview_hlistview_pinpai)
    HListView hlistView;
    /**
     * Bound to the title_search view, and onClick matches it by that id rather than by this field.
     */
    @BindView(R.id.title_search)
    TextView tv_gonggao;
    @BindView(R.id.listview_middle)
    NoScrollListView listview_middle;
    @BindView(R.id.listview_buttom)
    NoScrollListView listview_buttom;
    @BindView(R.id.service_iv_toupiao)
    ImageView iv_toupiao;
    @BindView(R.id.more_tv_pinpai)
    TextView tv_morepinpai;
    /**
     * Found by id in init rather than bound, and setOnPageChange needs it non-null.
     */
    private AutoScrollViewPager pager;

    /**
     * Assigned in onCreateView just before it is passed to the presenter request.
     */
    private String channel_id;
    /**
     * Stays 1 in the shown code and is sent as the page argument of the bottom-list request.
     */
    private int page = 1;
    private boolean isRefresh = true;
    /**
     * Holds the dot ImageViews created by addView, one per banner item, in item order.
     */
    private LinearLayout linear_circle;
    private RelativeLayout rel_bg;
    private TextView item_tv_title;//头部标题
    private int totalPages;
    /**
     * Supplies the banner pages and converts a pager position into an index into homeDatas in
     * onPageSelected.
     */
    private IndexSplendidAdapter topAdapter = null;//头部广告
    /**
     * Starts empty so showHomeBanner() called from init() does nothing until lunbo() delivers data;
     * onPageSelected also reads its size, so it must not be left null by a callback.
     */
    private List<Common> homeDatas = new ArrayList();
    /**
     * addView replaces this array, and onPageSelected reads tips[i] for every i below
     * homeDatas.size(), so its length has to match the current banner list.
     */
    private ImageView[] tips = null;


    private HAdapter hadapter = null;
    private Bg2TvAdapter middleAdapter = null;
    private News_rightAdapter bottomAdapter = null;
    /**
     * Backs item clicks on hlistView, so it is replaced together with the list given to hadapter.
     */
    private List<Common> hdatas = new ArrayList();
    /**
     * Backs item clicks on the bottom list, so it must hold the same list given to bottomAdapter.
     */
    private List<Common> bottomDatas = new ArrayList();
    /**
     * Backs item clicks on the middle list; kept in step with the list given to middleAdapter.
     */
    private List<Common> middleDatas = new ArrayList();
    private List<News> datas2 = new ArrayList();

    public VoluntaryServiceFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View view = inflater.inflate(R.layout.voluntaryservice_fragment, container, false);
        // Binding must come before init, which calls setOnClickListener on bound fields such as
        // tv_morepinpai and iv_toupiao.
        ButterKnife.bind(this, view);
        // init runs before the requests below because their callbacks use the adapters and the
        // caption view it creates.
        init(view);
        channel_id = "560a0eb542d445189fc7152faeb26adc";
        // The bottom list arrives through this fragment's own success(), which fills
        // bottomDatas and bottomAdapter.
        mPresenter.getData(getActivity(), channel_id, page);

        lunbo();
        getBanner();
        getPinP();
        getBanner1();
        return view;
    }

    /**
     * 热点信息
     */
    private void lunbo() {
        new LunBoModel().getLunBo(getActivity(), "b31ddaaba3a44c3488cdbfdde7949ee6", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                homeDatas = bean.getList();
                // The caption is set from item 0 here because onPageSelected only updates it when
                // the page changes.
                if (homeDatas != null && homeDatas.size() > 0) {
                    item_tv_title.setText(homeDatas.get(0).getName());
                }
                // Builds the dots and starts the carousel; each call adds a new set of dots to
                // linear_circle without clearing old ones.
                showHomeBanner();
            }

            @Override
            public void showToast(String msg) {

            }


        });
    }


    /**
     * 投票栏图片
     */
    private void getBanner() {
        // Loads the vote image: only the first item of the result is shown.
        new LunBoModel().getLunBo(getActivity(), "2a3fb35191e54afcbd90da865894e756", new CommonListView() {

            @Override
            public void success(CommonBean bean) {
                if (bean.getList().size() > 0) {
                    // The item's picurl is appended to a fixed server prefix to form the full
                    // image address.
                    ImageLoader.getInstance().displayImage("http://www.app-server.example:8080" + bean.getList().get(0).getPicurl(), iv_toupiao, ImageLoaderUtils.getInstance().initOptions());
                }
            }

            @Override
            public void showToast(String msg) {

            }


        });
    }

    /**
     * 品牌推荐
     */
    private void getPinP() {
        // Loads the horizontal list, passing 0 where the bottom-list request passes its page
        // number.
        new CommonListModel().getCommonList(getActivity(), "2b8d2154402a4e66a42383e3f76017fc", 0, new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                // hdatas is replaced before the adapter gets the list, so a click on row n reads
                // the same item the row shows.
                hdatas = bean.getList();
                hadapter.setList(hdatas);
                hlistView.setAdapter(hadapter);
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }


    private void getBanner1() {
        new LunBoModel().getLunBo(getActivity(), "49254b56ee3f4c13a5d12133a6b03f5b", new CommonListView() {

            @Override
            public void success(CommonBean bean) {
                // middleDatas and middleAdapter get the same list object, which keeps clicks on
                // the middle list aligned with its rows.
                middleDatas = bean.getList();
                middleAdapter.setList(bean.getList());
                listview_middle.setAdapter(middleAdapter);
            }

            @Override
            public void showToast(String msg) {

            }


        });
    }

    /**
     * Assigned in init and used as click targets; onClick tells them apart by view id.
     */
    private LinearLayout linear_active, linear_pm, linear_zhandian;

    /**
     * Creates the adapters the later callbacks fill, finds the banner views, and wires every click
     * listener.
     */
    private void init(View view) {
        hadapter = new HAdapter(getActivity());
        middleAdapter = new Bg2TvAdapter(getActivity());
        bottomAdapter = new News_rightAdapter(getActivity());

        pager = (AutoScrollViewPager) view.findViewById(R.id.trip_index_viewpager);
        // The page listener is set before any adapter, so it is already in place when
        // showHomeBanner attaches topAdapter.
        setOnPageChange();
        linear_circle = (LinearLayout) view.findViewById(R.id.tripindex_linear_circle);
        rel_bg = (RelativeLayout) view.findViewById(R.id.header_rel_bg);
        // Alpha runs from 0 to 255, so 100 makes the background about 39% opaque (100 / 255 ≈
        // 0.39).
        rel_bg.getBackground().setAlpha(100);
        item_tv_title = (TextView) view.findViewById(R.id.item_tv_title);
        topAdapter = new IndexSplendidAdapter(getActivity());

        linear_pm = (LinearLayout) view.findViewById(R.id.linear_pm);
        linear_zhandian = (LinearLayout) view.findViewById(R.id.linear_zhandian);
        linear_active = (LinearLayout) view.findViewById(R.id.linear_active);
        // At this point homeDatas is still empty, so this call returns without doing anything.
        initHomeData();
        linear_active.setOnClickListener(this);
        linear_pm.setOnClickListener(this);
        linear_zhandian.setOnClickListener(this);
        tv_morepinpai.setOnClickListener(this);
        tv_gonggao.setOnClickListener(this);
        iv_toupiao.setOnClickListener(this);
        // The bottom list uses this fragment's own onItemClick, while the horizontal and middle
        // lists use anonymous listeners. HListView needs its library's AdapterView listener type
        // rather than Android's.
        listview_buttom.setOnItemClickListener(this);
        hlistView.setOnItemClickListener(new it.sephiroth.android.library.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(it.sephiroth.android.library.widget.AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into hdatas as-is, which assumes the list has
                // no header rows.
                Common item = hdatas.get(position);
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, item.getId(), item.getType());
            }
        });
        listview_middle.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                Common item = middleDatas.get(position);
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, item.getId(), item.getType());
            }
        });
    }


    private void initHomeData() {
        showHomeBanner();
    }

    /**
     * Does nothing on a null or empty list. Otherwise it adds one dot per item, attaches
     * topAdapter with the list, and starts auto-scrolling.
     */
    private void showHomeBanner() {
        if (homeDatas != null && homeDatas.size() > 0) {
            addView(homeDatas.size());
            topAdapter.setList(homeDatas);
            pager.setAdapter(topAdapter);
            // The interval is in milliseconds, so pages advance every 2 seconds.
            pager.setInterval(2000);
            pager.startAutoScroll();

        }
    }

    /**
     * 添加小圆点
     */
    private void addView(int len) {
        // With len 3, this creates three dots: dot 0 gets the checked image and dots 1 and 2 get
        // the unchecked one, matching the first page shown.
        tips = new ImageView[len];
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            imageView.setLayoutParams(params);
            tips[i] = imageView;
            if (i == 0) {
                tips[i].setImageResource(R.mipmap.trip_icon_index_circle_checked);
            } else {
                tips[i].setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
            }

            // Dots are appended in loop order, so dot i sits at position i and stands for banner
            // item i.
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
                // The guard skips page events while no banner data has arrived.
                if (homeDatas.size() != 0) {
                    int pos = topAdapter.getPosition(position);
                    item_tv_title.setText(homeDatas.get(pos).getName());
                    // Only the dot at pos is checked. For example, with 3 items and pos 1, dots 0
                    // and 2 are unchecked and dot 1 is checked.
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

    /**
     * Receives the bottom-list result requested through mPresenter in onCreateView.
     */
    @Override
    public void success(CommonBean bean) {
        // bottomDatas and the list in bottomAdapter must be the same, because onItemClick
        // indexes bottomDatas by the clicked position.
        bottomDatas = bean.getList();
        bottomAdapter.setList(bean.getList());
        listview_buttom.setAdapter(bottomAdapter);
    }


    @Override
    protected CommonListPresenter createPresenter() {
        // Gives the base class the CommonListPresenter implementation this fragment uses.
        return new CommonListPresenterImpl();
    }

    @Override
    public void onClick(View v) {
        // Each case opens one screen with no extras; ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.title_search:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), GongGaoActivity.class);
                break;
            case R.id.linear_pm:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), PmActivity.class);
                break;
            case R.id.linear_zhandian:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), TeamActivity.class);
                break;
            case R.id.linear_active:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), ActiveActivity.class);
                break;
            case R.id.more_tv_pinpai:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), PinPaiActivity.class);
                break;
            case R.id.service_iv_toupiao:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), HorenHaoShiActivity.class);
                break;
        }
    }


    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        // The position indexes bottomDatas directly, so it must be the same list the bottom
        // adapter displays.
        Common item = bottomDatas.get(position);
        ActivityUtil.getInstance().leftToRightActivity(getActivity(), NewsDetailActivity.class, item.getId(), item.getType());
    }
}
