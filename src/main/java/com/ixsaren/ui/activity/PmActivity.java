/*
 * Shows a paged, pull-to-refresh list of Pm items under a banner header image, and opens
 * PmDetailActivity for a tapped item. onCreate binds the views, builds the list and header in
 * init, then asks the presenter for page 1 and loads the banner. The presenter answers through
 * success, which either replaces or extends datas depending on isRefresh, which each pull callback
 * sets before its request. page and totalPages are shared by the pull-up handler and success:
 * success records the server's maximum page, and pull-up refuses to go past it.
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
import com.ixsaren.adapter.PmAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.bean.Pm;
import com.ixsaren.bean.PmBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.IPmPresenter;
import com.ixsaren.presenter.IPmPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;
import com.ixsaren.view.IPmView;

import java.util.ArrayList;
import java.util.List;

public class PmActivity extends FixedOnTopToolbarActivity<IPmPresenter> implements IPmView, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<ListView> ,View.OnClickListener {
	@BindView(R.id.listview)
	PullToRefreshListView listView;
	private PmAdapter adapter;
	/**
	 * Backs the adapter. It is replaced wholesale on refresh, appended to on load-more, and
	 * indexed by onItemClick with the header offset.
	 */
	private List<Pm> datas = new ArrayList<>();
	/**
	 * 1-based number of the last page requested. Pull-down resets it to 1, and pull-up increments
	 * it but rolls it back if it passes totalPages.
	 */
	private int page = 1;
	/**
	 * Set from the server's maximum page in success. It stays 0 until the first response arrives,
	 * so a pull-up before then is refused because page 2 is greater than 0.
	 */
	private int totalPages;
	/**
	 * Tells success whether a response is a refresh or a load-more. It starts true so that the
	 * first load from onCreate replaces the list.
	 */
	private boolean isRefresh = true;
	/**
	 * Stops the refresh animation on a posted message rather than inside the pull callback; it is
	 * used when pull-up is refused.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			stopRefresh();
		}
	};
	private ImageView iv_bg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mypm_layout);
		ButterKnife.bind(this);
		init();
		mPresenter.getData(this, page);
		getBanner();
	}

	/**
	 * First banner entry from the server, kept so a tap on the header image can open it. It is
	 * null until getBanner succeeds.
	 */
	private Common banner;
	private void getBanner(){
		// Only the first entry of the returned list is used, and its image goes into iv_bg, so
		// init must have run before this call.
		new LunBoModel().getLunBo(this,"f53ac314d5dd42a2a4bf2a940bf23224",new CommonListView() {
			@Override
			public void success(CommonBean bean) {
				if (bean!=null&&bean.getList()!=null&&bean.getList().size()>0){
					banner = bean.getList().get(0);
					ImageLoader.getInstance().displayImage("http://media.example:8080"+bean.getList().get(0).getPicurl(), iv_bg, ImageLoaderUtils.getInstance().initOptions());
				}
			}

			@Override
			public void showToast(String msg) {

			}
		});
	}

	private void init() {
		mTitleFunction.setText("搜索");
		adapter = new PmAdapter(this);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		initListView();
		// The header is inflated with no parent and added before any adapter is set. It is one of
		// the rows counted in onItemClick's offset.
		View view = LayoutInflater.from(this).inflate(R.layout.pm_header, null);
		listView.getRefreshableView().addHeaderView(view);
		listView.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));//设置分割线
		listView.getRefreshableView().setDividerHeight(10);

		iv_bg = (ImageView) view.findViewById(R.id.pm_header_bg);
		iv_bg.setOnClickListener(this);
	}

	private void initListView() {
		// BOTH enables pull-down (refresh from page 1) and pull-up (next page). The two proxies
		// below label the bottom and top loading views separately.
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
		page += 1;
		// Example: with totalPages 3 and page 3, page becomes 4, which exceeds 3, so page is
		// restored to 3, a toast is shown and no request is made.
		if (page > totalPages) {
			ToastUtil.getInstance().show(this, "没有更多了！");
			page--;
			// No success call will follow to stop the spinner, so it is stopped here through the
			// handler.
			handler.sendEmptyMessage(0);
		} else {
			mPresenter.getData(this, page);
		}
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

	@Override
	protected IPmPresenter createPresenter() {
		return new IPmPresenterImpl();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// The list has a header view (pm_header) and the pull-to-refresh view adds its own header
		// row, so list positions are offset by 2 from indexes into datas: position 2 maps to
		// datas.get(0). A tap on the pm_header row is not a project.
		if (position < 2) {
			return;
		}
		intent.putExtra("id", datas.get(position - 2).getId());
		intent.setClass(this, PmDetailActivity.class);
		startActivity(intent);
	}

	@Override
	public void success(PmBean bean) {
		// The spinner is stopped first so that it ends even when bean is null.
		stopRefresh();
		if (bean != null) {
			totalPages = bean.getMaxPage();
			if (isRefresh) {
				// A refresh replaces datas with the server list and re-sets the adapter; a
				// load-more appends, so isRefresh must match the request that produced this
				// result. A null list is taken as an empty one.
				datas = bean.getList() != null ? bean.getList() : new ArrayList<Pm>();
				adapter.setList(datas);
				// Setting the adapter again, rather than only notifying it, makes the list view
				// show the replacement data.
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

	@Override
	public void onClick(View view) {
		switch (view.getId()){
			case R.id.pm_header_bg:
				// Opens the banner's news detail only when a banner has loaded and its url is not
				// the no-op javascript link.
				if (banner!=null&&!banner.getUrl().equals("javascript:void(0);"))
					ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getId(), banner.getType());
				break;
		}
	}
}
