/*
 * Shows a pull-to-refresh list of Common items for one fixed channel, topped by a tappable header
 * image whose target comes from a separate carousel request. onCreate builds the list and header
 * in init(), sets channel_id, requests page 1 through the presenter and starts the banner request,
 * and the two answers arrive independently. success() either replaces the list after a pull-down
 * or appends to it after a pull-up, with isRefresh choosing which and totalPages bounding pull-up.
 * Row taps open NewsDetailActivity with the tapped item's id and type, and banner taps open it
 * with the banner's url and type.
 */
package com.ixsaren.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.adapter.CunAdapter;
import com.ixsaren.bean.Common;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.model.LunBoModel;
import com.ixsaren.presenter.CommonListPresenter;
import com.ixsaren.presenter.CommonListPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.CommonListView;

import java.util.ArrayList;
import java.util.List;

public class WenMingCunActivity extends FixedOnTopToolbarActivity<CommonListPresenter> implements CommonListView, AdapterView.OnItemClickListener,PullToRefreshBase.OnRefreshListener2<ListView>,View.OnClickListener {


    @BindView(R.id.listView)
    PullToRefreshListView listView;
    private CunAdapter adapter;//列表适配器

    private List<Common> datas = new ArrayList<Common>();
    /**
     * A 1-based page number, sent together with channel_id. Pull-down resets it and pull-up
     * advances it.
     */
    private int page = 1; //当前页数
    /**
     * Taken from the last response's getMaxPage. It stays 0 until a response arrives, so any
     * pull-up before then is refused and rolled back.
     */
    private int totalPages; //总页数
    private String channel_id;
    /**
     * The pull handlers set it and success() reads it to choose between replacing and appending.
     * It starts true, so the first page replaces the list.
     */
    private boolean isRefresh = true;
    private int type = 0;
    private ImageView iv_bg;
    /**
     * Holds the first carousel entry. It stays null until getBanner's response has a non-empty
     * list, and onClick ignores taps while it is null.
     */
    private Common banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenmingcun_layout);
        ButterKnife.bind(this);
        init();
        // channel_id has to be set before the first getData, which sends it along with the page.
        channel_id = "464d2650904447ddab81b56b8ef3cf28";
        mPresenter.getData(this,channel_id, page);
        getBanner();
    }

    private void getBanner(){
        new LunBoModel().getLunBo(this, "006348e295eb41f991e8bfbbc427fd5f", new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                // Only the first carousel item is used; an empty or missing list leaves banner null.
                if (bean.getList() != null && bean.getList().size() > 0) {
                    banner = bean.getList().get(0);
                    // Prefixes the server host to the picture path that the item returns.
                    ImageLoader.getInstance().displayImage("http://www.content-server.example:8080" + bean.getList().get(0).getPicurl(), iv_bg, ImageLoaderUtils.getInstance().initOptions());
                }
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }



    private void init(){
        // Clears the function button's label.
        mTitleFunction.setText("");
        adapter=new CunAdapter(this);
        listView.setOnItemClickListener(this);
        listView.setOnRefreshListener(this);
        initListView();

        View headerView = LayoutInflater.from(this).inflate(R.layout.wenmingcun_header, null);
        iv_bg =  (ImageView)headerView.findViewById(R.id.cun_iv_bg);
        listView.getRefreshableView().addHeaderView(headerView);
        // Rows are separated by a divider of the given color, 20 pixels high.
        listView.getRefreshableView().setDivider(new ColorDrawable(Color.parseColor("#f4f4f4")));
        listView.getRefreshableView().setDividerHeight(20);
        // Taps on the header image go to onClick below.
        iv_bg.setOnClickListener(this);
    }

    /**
     * Changes the margins only when the view's layout params support them, and otherwise leaves
     * the view as it is. requestLayout makes the new margins apply on the next layout pass.
     */
    public static void setMargins (View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * 设置listView
     */
    private void initListView(){
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.getLoadingLayoutProxy(false,true).setPullLabel("上拉加载...");
        listView.getLoadingLayoutProxy(false,true).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(false,true).setReleaseLabel("松开加载更多...");
        listView.getLoadingLayoutProxy(true,false).setPullLabel("下拉刷新...");
        listView.getLoadingLayoutProxy(true,false).setRefreshingLabel("正在加载...");
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开加载更多...");
    }

    //停止刷新操作
    private void stopRefresh() {
        listView.onRefreshComplete();
    }

    /**
     * 下拉刷新结果监听
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh=true;
        page=1;
        mPresenter.getData(this,channel_id, page);
    }

    /**
     * 上拉加载更多监听
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        isRefresh=false;
        // Increases the page first and rolls it back if it passes totalPages. For example, page 2
        // with totalPages 2 becomes 3, fails the check and returns to 2.
        page++;
        if (page>totalPages){
            ToastUtil.getInstance().show(this, "没有更多了！");
            page--;
            // No request is made here, so the message ends the pull after this callback has
            // returned.
            handler.sendEmptyMessage(0);
        }else {
            mPresenter.getData(this, channel_id, page);
        }
    }

    private Handler handler= new Handler(){
        public void handleMessage(android.os.Message msg) {
            stopRefresh();
        };
    };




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

    @Override
    protected CommonListPresenter createPresenter() {
        return new CommonListPresenterImpl();
    }

    /**
     * 列表条目的点击事件
     * @param adapterView
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position includes the pull-to-refresh header and the inflated header, so subtracting
        // 2 gives the data index; e.g. the first row arrives as position 2 and maps to datas[0]. A
        // tap on the inflated header is not a row.
        if (position < 2) {
            return;
        }
        Common item = datas.get(position - 2);
        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, item.getId(), item.getType());
    }

    /**
     * 获取网络返回的数据
     * @param bean
     */
    @Override
    public void success(CommonBean bean) {
        // Called before the null check, so the indicator also ends when bean is null.
        stopRefresh();
        if(null!=bean){
            // Stored on every response, whether it refreshes or appends, so pull-up always uses
            // the latest bound.
            totalPages = bean.getMaxPage();
            if(isRefresh){
                // A refresh replaces the list with the response's list (an empty one when it is
                // null) and sets the adapter again.
                datas = bean.getList() != null ? bean.getList() : new ArrayList<Common>();
                adapter.setList(datas);
                listView.setAdapter(adapter);
            }else{
                // A null list on append leaves datas unchanged, but the adapter is still told to
                // redraw.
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
        // Only the header image is registered with this listener.
        switch (view.getId()) {
            case R.id.cun_iv_bg:
                if (null!=banner) {
                    // The types "img" and "img_link" both open the detail screen with the banner's
                    // url, and any other type does nothing.
                    if ("img".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    } else if ("img_link".equals(banner.getType())) {
                        ActivityUtil.getInstance().leftToRightActivity(this, NewsDetailActivity.class, banner.getUrl(), banner.getType());
                    }
                }

                break;
        }
    }
}
