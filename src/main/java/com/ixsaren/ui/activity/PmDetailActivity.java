/*
 * Shows one Pm item's details and lets a logged-in user sign up for it. onCreate reads the item id
 * from the "id" intent extra, which PmActivity sets, and asks the presenter for the details. The
 * presenter answers through success, which fills the text views, and through successSignUp, which
 * shows its message as a toast. The sign-up button sends the id to the presenter when the user is
 * logged in, and otherwise opens LoginActivity.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.bean.Pm;
import com.ixsaren.presenter.IPmDetailPresenter;
import com.ixsaren.presenter.IPmDetailPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.IsloginUtil;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.IPmDetailView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PmDetailActivity extends FixedOnTopToolbarActivity<IPmDetailPresenter> implements IPmDetailView, View.OnClickListener {

	@BindView(R.id.pmdetail_iv_icon)
	CircleImageView iv_icon;//比赛图片
	@BindView(R.id.pmdetail_tv_title)
	TextView tv_title;//比赛标题
	@BindView(R.id.pmdetail_tv_zhandain)
	TextView tv_team;//比赛站点
	@BindView(R.id.pmdetail_tv_status)
	TextView tv_status;//比赛状态
	@BindView(R.id.pmdetail_tv_servicetype)
	TextView tv_servicetype;//服务类型
	@BindView(R.id.pmdetail_tv_serviceobj)
	TextView tv_serviceobj;//服务对象
	@BindView(R.id.pmdetail_tv_zhaoriqi)
	TextView tv_zhaomudate;//招募日期
	@BindView(R.id.pmdetail_tv_pmdate)
	TextView tv_pmdate;//比赛日期
	@BindView(R.id.pmdetail_tv_faburiqi)
	TextView tv_fabudate;//发布日期
	@BindView(R.id.pmdetail_tv_servicetime)
	TextView tv_servicetime;//服务时间
	@BindView(R.id.pmdetail_tv_count)
	TextView tv_count;//招募人数
	@BindView(R.id.pmdetail_tv_yizhoamucount)
	TextView tv_yizhoamucount;//已招募人数
	@BindView(R.id.pmdetail_tv_miaoshu)
	TextView tv_miaoshu;//比赛描述内容
	@BindView(R.id.pmdetail_tv_tiaojain)
	TextView tv_tiaojain;//报名条件
	@BindView(R.id.pmdetail_tv_baoming)
	TextView tv_baoming;//我要报名
	/**
	 * Item id from the launching intent. Both the detail request and the sign-up request use it.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, because binding looks the views up in
		// the inflated tree.
		super.setContentView(R.layout.pmdetail_layout);
		ButterKnife.bind(this);
		// Makes the toolbar function slot visible but leaves its text empty.
		mTitleFunction.setVisibility(View.VISIBLE);
		mTitleFunction.setText("");
		tv_baoming.setOnClickListener(this);
		init();
		id = getIntent().getStringExtra("id");
		mPresenter.getData(this, id);
	}

	private void init() {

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
	protected IPmDetailPresenter createPresenter() {
		return new IPmDetailPresenterImpl();
	}

	@Override
	public void success(Pm bean) {
		// A null bean leaves every field as the layout defines it.
		if (bean != null) {
			ImageLoader.getInstance().displayImage(bean.getPimg(), iv_icon, ImageLoaderUtils.getInstance().initOptions());
			tv_title.setText(bean.getPname());
			tv_team.setText(bean.getGroupname());
			tv_status.setText(bean.getPstatus_name());
			tv_servicetype.setText(bean.getServiceType());
			tv_serviceobj.setText(bean.getServiceTarget());
			// The recruitment period is shown as the begin and end values joined by a dash.
			tv_zhaomudate.setText(bean.getBenginTime()+"-"+bean.getEndTime());
			tv_fabudate.setText(bean.getOpat());
			tv_servicetime.setText(bean.getServiceTime());
			// Both counts are suffixed with the unit character 人.
			tv_count.setText(bean.getPnum()+"人");
			tv_yizhoamucount.setText(bean.getSign_num()+"人");
			tv_miaoshu.setText(bean.getDesp());
			tv_tiaojain.setText(bean.getCnd());
		}
	}

	@Override
	public void successSignUp(String msg) {
		ToastUtil.getInstance().show(this,msg);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.pmdetail_tv_baoming:
				// Login is checked at click time, so a user who logs in and returns to this screen
				// can sign up without reloading it.
				if (IsloginUtil.getInstance().isLogin()) {
					mPresenter.signUpNow(this, id);
				}else{
					ActivityUtil.getInstance().leftToRightActivity(this, LoginActivity.class);
				}
				break;
		}
	}
}
