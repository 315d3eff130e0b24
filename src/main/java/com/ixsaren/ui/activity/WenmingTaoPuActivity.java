/*
 * Shows a pull-to-refresh list whose header holds an auto-scrolling banner with page dots and a
 * row of shortcut buttons, and asks the presenter for data page by page. onCreate binds views,
 * builds the header and banner in init, then requests page 1. Pulling down resets to page 1, and
 * pulling up moves page forward but not past totalPages. The presenter answers through success,
 * which re-attaches the list adapter and messages the handler; every handler message ends the
 * refresh animation. The banner pages in homeDatas and the dots in tips share index order, which
 * onPageSelected relies on.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ixsaren.R;
import com.ixsaren.adapter.ImageBgAdapter;
import com.ixsaren.adapter.IndexSplendidAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.News;
import com.ixsaren.presenter.ITodayTaoPuPresenter;
import com.ixsaren.presenter.ITodayTaoPuPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.ITodayTaoPuView;

import java.util.ArrayList;
import java.util.List;

public class WenmingTaoPuActivity extends FixedOnTopToolbarActivity<ITodayTaoPuPresenter> implements ITodayTaoPuView,PullToRefreshBase.OnRefreshListener2<ListView>,View.OnClickListener,AdapterView.OnItemClickListener {
	@BindView(R.id.listView)
	PullToRefreshListView listView;
	@BindView(R.id.top) RelativeLayout rel;
	/**
	 * Page number sent to the presenter; starts at 1, is reset by pull-down and is raised by
	 * pull-up.
	 */
	private int page = 1;
	private boolean isRefresh = true;
	private IndexSplendidAdapter topAdapter = null;
	private List<Common> homeDatas = new ArrayList<>();
	/**
	 * One dot per banner page, index-aligned with homeDatas; built by addView and repainted in
	 * onPageSelected.
	 */
	private ImageView[] tips = null;
	private AutoScrollViewPager pager;
	private LinearLayout linear_circle;
	private RelativeLayout rel_bg;
	private TextView item_tv_title;
	private ImageBgAdapter adapter = null;
	private List<News> datas = new ArrayList<>();
	/**
	 * Upper bound for page when loading more; pages beyond it are refused in onPullUpToRefresh.
	 */
	private int totalPages;
	private ImageView iv_header_bg;
	private ImageView iv_header_search;
	private LinearLayout linear_service;
	private LinearLayout linear_taopu;
	private LinearLayout linear_under;
	private ImageView iv_p_register;
	private ImageView iv_z_register;
	/**
	 * Created with the activity on the main thread; the no-more-pages path and success post to it,
	 * so the refresh ends from the message queue rather than inline.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Whatever the what value (0 from pull-up, 1000 from success), the default branch ends
			// the refresh.
			switch (msg.what) {
				default:{
					stopRefresh();
				}
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.todaytaopu_fragment_layout);
		// Binding must follow setContentView so the annotated views exist, and must precede init,
		// which uses listView.
		ButterKnife.bind(this);
		init();
		// The first load always asks for page 1.
		mPresenter.getData(WenmingTaoPuActivity.this,page);
		mTitleFunction.setVisibility(View.GONE);
		rel.setVisibility(View.GONE);
	}

	@Override
	protected void onBackClick(View v) {
		finish();
	}

	@Override
	protected void onTitleClick(View v) {

	}

	@Override
	protected void onFunctionClick(View v) {

	}

	private void init(){
		adapter = new ImageBgAdapter(this);
		listView.setAdapter(adapter);
		// The header is inflated with no parent and added to the inner ListView, so it scrolls
		// together with the rows.
		View headerView = LayoutInflater.from(WenmingTaoPuActivity.this).inflate(R.layout.todaytaopu_header_layout,null);
		listView.getRefreshableView().addHeaderView(headerView);
		pager = ((AutoScrollViewPager) headerView.findViewById(R.id.trip_index_viewpager));
		// The page listener is attached before the banner adapter exists; it only runs once pages
		// are selected after initBanner.
		setOnPageChange();
		linear_circle = ((LinearLayout) headerView.findViewById(R.id.tripindex_linear_circle));
		rel_bg = ((RelativeLayout) headerView.findViewById(R.id.header_rel_bg));
		// Drawable alpha runs from 0 to 255, so 100 leaves the header background partly
		// transparent.
		rel_bg.getBackground().setAlpha(100);
		item_tv_title = ((TextView) headerView.findViewById(R.id.item_tv_title));
		item_tv_title.setVisibility(View.GONE);
		iv_header_bg = ((ImageView) headerView.findViewById(R.id.header_top_bg));
		iv_header_search = ((ImageView) headerView.findViewById(R.id.header_search));
		iv_p_register = ((ImageView) headerView.findViewById(R.id.header_p_register));
		iv_z_register = ((ImageView) headerView.findViewById(R.id.header_z_register));
		linear_service = ((LinearLayout) headerView.findViewById(R.id.linear_zhandian));
		linear_taopu = ((LinearLayout) headerView.findViewById(R.id.linear_pm));
		linear_under = ((LinearLayout) headerView.findViewById(R.id.linear_pinpai));
		linear_under.setOnClickListener(this);
		linear_taopu.setOnClickListener(this);
		linear_service.setOnClickListener(this);
		iv_z_register.setOnClickListener(this);
		iv_p_register.setOnClickListener(this);
		iv_header_search.setOnClickListener(this);
		// Must exist before initHomeData, because initBanner hands it the banner list.
		topAdapter = new IndexSplendidAdapter(WenmingTaoPuActivity.this);

		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		initListView();
		initHomeData();
	}

	private void initHomeData() {
		initBanner();
	}

	private void initListView() {
		// BOTH enables pulling from the top, which is routed to onPullDownToRefresh, and from the
		// bottom, which is routed to onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);
		// getLoadingLayoutProxy(false, true) targets only the bottom loading layout; the (true,
		// false) calls below target only the top one.
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在加载...");
		listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
	}

	private void initBanner(){
		// With no banner data, one empty Common is added so the pager gets a single page and a
		// single dot; e.g. an empty homeDatas becomes size 1 and addView(1) makes one checked dot.
		// Either way the pager then advances every 2000 ms until onDestroy.
		if (homeDatas!=null&&homeDatas.size()>0) {
			addView(homeDatas.size());
			topAdapter.setList(homeDatas);
			pager.setAdapter(topAdapter);
			pager.setInterval(2000);
			pager.startAutoScroll();
		}else {
			Common banner = new Common();
			homeDatas.add(banner);
			addView(homeDatas.size());
			topAdapter.setList(homeDatas);
			pager.setAdapter(topAdapter);
			pager.setInterval(2000);
			pager.startAutoScroll();
		}
	}

	private void addView(int len) {
		// Replaces tips with len new dots, the first shown checked, and appends them to
		// linear_circle, so tips[i] belongs to banner page i.
		tips = new ImageView[len];
		for (int i = 0; i < len; i++) {
			ImageView imageView = new ImageView(WenmingTaoPuActivity.this);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			imageView.setLayoutParams(layoutParams);
			tips[i] = imageView;
			if (i == 0) {
				tips[i]
						.setImageResource(R.mipmap.trip_icon_index_circle_checked);
			} else {
				tips[i]
						.setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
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
			public void onPageSelected(int position) {
				// The adapter maps the pager position to a data index; only that dot is checked.
				// For three pages and pos 1, dots 0 and 2 become unchecked and dot 1 checked.
				if (homeDatas.size() != 0) {
					int pos = topAdapter.getPosition(position);
					for (int i = 0; i < homeDatas.size(); i++) {
						if (i == pos) {
							tips[i]
									.setImageResource(R.mipmap.trip_icon_index_circle_checked);
						} else {
							tips[i]
									.setImageResource(R.mipmap.trip_icon_index_circle_unchecked);
						}
					}
				}
			}

			@Override
			public void onPageScrollStateChanged(int i) {

			}
		});
	}

	private void stopRefresh() {
		listView.onRefreshComplete();
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Pull-down always restarts from page 1.
		isRefresh = true;
		page = 1;
		mPresenter.getData(WenmingTaoPuActivity.this,page);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		// Page is advanced first and rolled back if it passes totalPages: with totalPages 3 and
		// page 3, page becomes 4, the toast shows, page returns to 3, and message 0 ends the
		// refresh without a request.
		isRefresh = false;
		page++;
		if (page>totalPages){
			ToastUtil.getInstance().show(WenmingTaoPuActivity.this,"没有更多了！");
			page--;
			handler.sendEmptyMessage(0);
		}else {
			mPresenter.getData(WenmingTaoPuActivity.this,page);
		}
	}

	@Override
	protected ITodayTaoPuPresenter createPresenter() {
		return new ITodayTaoPuPresenterImpl();
	}

	@Override
	public void onClick(View view) {
		// Only the two register images are handled; the search icon and the three header sections
		// also send clicks here but match no case.
		switch (view.getId()){
			case R.id.header_p_register: ActivityUtil.getInstance().leftToRightActivity(WenmingTaoPuActivity.this,RegisterActivity.class);
				break;
			case R.id.header_z_register: ActivityUtil.getInstance().leftToRightActivity(WenmingTaoPuActivity.this,TeamRegisterActivity.class);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		// Every row opens the same detail screen; the clicked position and id are not passed on.
		ActivityUtil.getInstance().leftToRightActivity(WenmingTaoPuActivity.this, NewsDetailActivity.class);
	}

	@Override
	public void success(List<News> bean) {
		DevLog.e("哈哈哈哈哈哈哈哈啊哈哈哈哈哈哈哈哈哈哈");
		// Setting the adapter again makes the list rebuild its rows; message 1000 reaches the
		// handler's default branch and ends the refresh.
		listView.setAdapter(adapter);
		handler.sendEmptyMessage(1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the banner auto-scroll started in initBanner.
		pager.stopAutoScroll();
	}
}
