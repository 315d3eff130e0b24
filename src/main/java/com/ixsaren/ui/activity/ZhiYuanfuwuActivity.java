/*
 * Builds a screen with an auto-scrolling banner and dot indicators, shortcut sections and two
 * non-scrolling lists, and fills the lists from one presenter request. onCreate binds views and
 * runs init, which sets up the banner and click listeners. It then asks the presenter for page 1.
 * The result arrives in success, which keeps the first item of the response and attaches the
 * middle and bottom adapters. Banner pages in homeDatas and dots in tips are kept index-aligned,
 * so onPageSelected can check the dot for the current page.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.ixsaren.R;
import com.ixsaren.adapter.Bg2TvAdapter;
import com.ixsaren.adapter.HAdapter;
import com.ixsaren.adapter.IndexSplendidAdapter;
import com.ixsaren.adapter.News_rightAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.News;
import com.ixsaren.bean.ServiceBean;
import com.ixsaren.presenter.IServicePresenter;
import com.ixsaren.presenter.IServicePresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.DevLog;
import com.ixsaren.view.IServiceView;
import com.ixsaren.weight.NoScrollListView;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 志愿服务
 */
public class ZhiYuanfuwuActivity extends FixedOnTopToolbarActivity<IServicePresenter> implements IServiceView,View.OnClickListener,AdapterView.OnItemClickListener {
	@BindView(R.id.top) RelativeLayout rel;
	@BindView(R.id.listview_middle) NoScrollListView listview_middle;
	@BindView(R.id.listview_buttom) NoScrollListView listview_buttom;
	@BindView(R.id.headerview_hlistview_pinpai) HListView hlistView;
	@BindView(R.id.title_search) TextView tv_gonggao;
	@BindView(R.id.service_iv_toupiao) ImageView iv_toupiao;
	/**
	 * Page requested in onCreate; no code here changes it afterwards.
	 */
	private int page = 1;
	private boolean isRefresh = true;
	private IndexSplendidAdapter topAdapter = null;
	/**
	 * Banner pages; initBanner gives it one empty entry when it is empty, so the pager always has
	 * a page.
	 */
	private List<Common> homeDatas = new ArrayList<>();
	/**
	 * Banner dots, one per homeDatas entry, rebuilt by addView.
	 */
	private ImageView[] tips = null;
	private AutoScrollViewPager pager;
	private LinearLayout linear_circle;
	private RelativeLayout rel_bg;
	private TextView item_tv_title;
	private HAdapter hadapter = null;
	LinearLayout linear_zhandian;
	LinearLayout linear_pm;
	LinearLayout linear_active;
	private Bg2TvAdapter adapter1 = null;
	private News_rightAdapter adapter2 = null;
	private int totalPages;
	private List<News> hdatas = new ArrayList<>();
	private List<News> datas1 = new ArrayList<>();
	private List<News> datas2 = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.voluntaryservice_fragment);
		// Binding after setContentView makes the annotated views available to init, which
		// registers listeners on several of them.
		ButterKnife.bind(this);
		init();

		mPresenter.getData(ZhiYuanfuwuActivity.this,page);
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
		hadapter = new HAdapter(ZhiYuanfuwuActivity.this);

		adapter1 = new Bg2TvAdapter(ZhiYuanfuwuActivity.this);
		adapter2 = new News_rightAdapter(ZhiYuanfuwuActivity.this);
		pager = ((AutoScrollViewPager) findViewById(R.id.trip_index_viewpager));
		// The page listener is attached before topAdapter exists; it only fires after initBanner
		// sets the adapter.
		setOnPageChange();
		linear_circle = ((LinearLayout) findViewById(R.id.tripindex_linear_circle));
		rel_bg = ((RelativeLayout) findViewById(R.id.header_rel_bg));
		// Alpha 100 out of 255 makes the header background partly transparent.
		rel_bg.getBackground().setAlpha(100);
		item_tv_title = ((TextView) findViewById(R.id.item_tv_title));
		topAdapter = new IndexSplendidAdapter(ZhiYuanfuwuActivity.this);
		linear_pm = ((LinearLayout) findViewById(R.id.linear_pm));
		linear_zhandian = ((LinearLayout) findViewById(R.id.linear_zhandian));
		linear_active = ((LinearLayout) findViewById(R.id.linear_active));
		// Runs after topAdapter, pager and linear_circle are assigned, all of which initBanner
		// uses.
		initHomeData();
		linear_active.setOnClickListener(this);
		linear_pm.setOnClickListener(this);
		linear_zhandian.setOnClickListener(this);
		tv_gonggao.setOnClickListener(this);
		iv_toupiao.setOnClickListener(this);
		// Both lists share onItemClick, so a row from either one opens the same detail screen.
		listview_middle.setOnItemClickListener(this);
		listview_buttom.setOnItemClickListener(this);
	}

	private void initHomeData() {
		initBanner();
	}

	private void initBanner(){
		// An empty list gets one placeholder Common, so addView(1) builds a single checked dot and
		// the pager shows one page; both branches then auto-scroll every 2000 ms until onDestroy.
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
		// tips is rebuilt at length len; dot 0 starts checked, and each dot is appended to
		// linear_circle in pager page order.
		tips = new ImageView[len];
		for (int i = 0; i < len; i++) {
			ImageView imageView = new ImageView(ZhiYuanfuwuActivity.this);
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
				// Maps the pager position to a data index and checks only that dot; e.g. with two
				// pages and pos 0, dot 0 is checked and dot 1 unchecked.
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

	@Override
	protected IServicePresenter createPresenter() {
		return new IServicePresenterImpl();
	}

	@Override
	public void onClick(View view) {
		// The notice title and the three sections each open their own screen; the vote image also
		// registers this listener but has no case.
		switch (view.getId()){
			case R.id.title_search: ActivityUtil.getInstance().leftToRightActivity(ZhiYuanfuwuActivity.this,GongGaoActivity.class);
				break;
			case R.id.linear_pm: ActivityUtil.getInstance().leftToRightActivity(ZhiYuanfuwuActivity.this,PmActivity.class);
				break;
			case R.id.linear_zhandian: ActivityUtil.getInstance().leftToRightActivity(ZhiYuanfuwuActivity.this,TeamActivity.class);
				break;
			case R.id.linear_active: ActivityUtil.getInstance().leftToRightActivity(ZhiYuanfuwuActivity.this,ActiveActivity.class);
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		ActivityUtil.getInstance().leftToRightActivity(ZhiYuanfuwuActivity.this, NewsDetailActivity.class);
	}

	@Override
	public void success(ServiceBean bean) {
		DevLog.e("哈哈哈哈哈哈哈哈啊哈哈哈哈哈哈哈哈哈哈");
		// Only the first element of the response list is kept in datas1; get(0) throws
		// IndexOutOfBoundsException if that list is empty.
		datas1.clear();
		datas1.add(bean.getList().get(0));
		// Adapters are attached here rather than in init, so the lists stay empty until the first
		// response arrives.
		listview_middle.setAdapter(adapter1);
		listview_buttom.setAdapter(adapter2);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the banner auto-scroll begun in initBanner.
		pager.stopAutoScroll();
	}
}
