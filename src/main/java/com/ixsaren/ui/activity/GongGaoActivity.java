/*
 * Shows a paged notice list for one fixed channel in a pull-to-refresh list. onCreate fetches page
 * 1 through the presenter, a pull-down fetches page 1 again, and a pull-up asks for the next page.
 * success then either replaces or appends the rows, depending on which gesture set isRefresh. The
 * fields page, totalPages and isRefresh carry the state between each request and its reply, and
 * tapping a row of type img or img_link opens NewsDetailActivity with that row's url.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixsaren.R;
import com.ixsaren.adapter.NewsAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class GongGaoActivity extends FixedOnTopToolbarActivity<CommonListPresenter>
		implements CommonListView, AdapterView.OnItemClickListener,
		PullToRefreshBase.OnRefreshListener2<ListView> {


	@BindView(R.id.listView)
	PullToRefreshListView listView;

	// 适配器
	private NewsAdapter adapter;
	//列表数据
	private List<Common> datas = new ArrayList<Common>();
	// 跳转首页的页数
	private int page = 1;
	// 最大的页数
	private int totalPages;
	// 判断是否刷新
	private boolean isRefresh = true;
	private String channel_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinpai_layout);
        // Must run before init, which uses the bound listView.
        ButterKnife.bind(this);

		init();

		// Every request in this screen uses this one fixed channel id, and it is set before the
		// first getData call.
		channel_id = "41e65e2753064dc3b21393f94b3d4bb4";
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

		adapter = new NewsAdapter(this);
		mTitleFunction.setText("");

		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);

		initListView();
	}

	private void initListView() {
		// BOTH lets the user pull down at the top and pull up at the bottom, which drive
		// onPullDownToRefresh and onPullUpToRefresh.
		listView.setMode(PullToRefreshBase.Mode.BOTH);

		// getLoadingLayoutProxy(false, true) addresses only the bottom (pull-up) indicator, and
		// the (true, false) calls below address only the top one.
		listView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
		listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(
				"正在加载...");

		listView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

		listView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
		listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(
				"正在加载...");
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
		// totalPages stays 0 until the first success, so an early pull-up always lands here.
		// Example: with totalPages 3 and page 3, page becomes 4, the toast shows and page goes
		// back to 3.
		if (page > totalPages) {
			ToastUtil.getInstance().show(GongGaoActivity.this, "没有更多了！");
			page = page - 1;// 防止page过大时出问题
			// Ends the bottom spinner through a queued message, so stopRefresh runs after this
			// callback returns rather than inside it.
			handler.sendEmptyMessage(0);
		} else {
			mPresenter.getData(this, channel_id, page);
		}

	}

	/**
	 * Built with the no-argument constructor while the activity is constructed, so it posts to the
	 * main thread's looper; any message just stops the refresh indicator.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			stopRefresh();
		};
	};

	@Override
	protected CommonListPresenter createPresenter() {
		return new CommonListPresenterImpl();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 列表有下拉刷新的头部，位置需减一
		Common banner = datas.get(position-1);
		// Only img and img_link rows navigate; rows of any other type are ignored.
		if (banner != null) {
			if ("img".equals(banner.getType())) {
				// 附件
				ActivityUtil.getInstance().leftToRightActivity(this,NewsDetailActivity.class, banner.getUrl(),banner.getType());

			} else if ("img_link".equals(banner.getType())) {

				// 链接
				ActivityUtil.getInstance().leftToRightActivity(this,NewsDetailActivity.class, banner.getUrl(), banner.getType());
			}

		}

	}

	@Override
	public void success(CommonBean bean) {
		// Called first so the spinner ends even when bean is null.
		stopRefresh();
		if (bean != null) {
			// Read from every reply, so the pull-up bound follows the latest page count.
			totalPages = bean.getMaxPage();
			if (isRefresh) {
				// A refresh replaces the list object and sets the adapter again, which returns the
				// list to the top.
				datas = bean.getList();
				adapter.setList(datas);
				listView.setAdapter(adapter);
			} else {
				if (bean.getList() != null) {
					// A load-more keeps the rows already shown and appends the new page; a null
					// list leaves them unchanged.
					datas.addAll(bean.getList());
				}
				adapter.setList(datas);
				adapter.notifyDataSetChanged();
			}
		}

	}

}
