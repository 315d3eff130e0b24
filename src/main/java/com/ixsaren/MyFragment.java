/*
 * Shows the "my" tab: a circular avatar, the user's name and rows that open the MyJingLi,
 * MyRongYu, Info, MyPm and Settings activities. onCreateView inflates the layout, binds the views
 * and registers the fragment as their click listener. onResume then fills the avatar and name from
 * UserInfoDB when logged in, or a default image and an empty name otherwise. Every click first
 * goes through checkLogin, which sends users without an AuthCacheConfig token to LoginActivity
 * instead.
 */
package com.ixsaren;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.bean.User;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.ui.activity.InfoActivity;
import com.ixsaren.ui.activity.LoginActivity;
import com.ixsaren.ui.activity.MyJingLiActivity;
import com.ixsaren.ui.activity.MyPmActivity;
import com.ixsaren.ui.activity.MyRongYuActivity;
import com.ixsaren.ui.activity.SettingsActivity;
import com.ixsaren.ui.fragment.BaseFragment;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.IsloginUtil;
import com.ixsaren.view.IBaseView;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment extends BaseFragment<IBasePresenter> implements IBaseView, View.OnClickListener {
    @BindView(R.id.my_circle_icon)
    CircleImageView iv_icon;
    @BindView(R.id.my_tv_jiangli)
    TextView tv_jiangli;
    @BindView(R.id.my_tv_rongyu)
    TextView tv_rongyu;
    @BindView(R.id.my_tv_myinfo)
    TextView tv_myinfo;
    @BindView(R.id.my_tv_mypm)
    TextView tv_mypm;
    @BindView(R.id.my_tv_setting)
    TextView tv_setting;
    @BindView(R.id.my_tv_name)
    TextView tv_name;

    private User user;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view returned by super is discarded; this fragment's own inflated layout is
        // returned.
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.my_fragment, container, false);
        // Binding must happen before init, which dereferences the bound fields.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
//        获奖经历
        tv_jiangli.setOnClickListener(this);
//        荣誉
        tv_rongyu.setOnClickListener(this);
//        我的资料
        tv_myinfo.setOnClickListener(this);
//        我的消息
        tv_mypm.setOnClickListener(this);

//        设置
        tv_setting.setOnClickListener(this);
//        名字
        tv_name.setOnClickListener(this);
        // The name and avatar are registered too, but onClick has no case for their ids, so after
        // the login check they do nothing.
        iv_icon.setOnClickListener(this);
//默认头像
        ImageLoader.getInstance().displayImage("http://cdnq.duitang.com/uploads/item/201504/15/20150415H0546_YGatC.thumb.224_0.jpeg", iv_icon, ImageLoaderUtils.getInstance().initOptions());

    }

    @Override
    public void onResume() {
        super.onResume();

        // Login state here comes from IsloginUtil, while onClick checks the auth token, so the two
        // checks read different sources.
        if (IsloginUtil.getInstance().isLogin()){
            user = GApplication.getInstance().userdb.getUserInfo();
            ImageLoader.getInstance().displayImage(user.getHeadurl(), iv_icon, ImageLoaderUtils.getInstance().initOptions());
            tv_name.setText(user.getUsername());
        } else {
            ImageLoader.getInstance().displayImage("http://cdnq.duitang.com/uploads/item/201504/15/20150415H0546_YGatC.thumb.224_0.jpeg", iv_icon, ImageLoaderUtils.getInstance().initOptions());
            tv_name.setText("");
        }

    }

    @Override
    protected IBasePresenter createPresenter() {
        return new IBasePresneterImpl();
    }


    @Override
    public void onClick(View v) {
        // Runs before dispatch, so no screen opens without a token; checkLogin opens LoginActivity
        // itself when it returns false.
        if (!checkLogin()) {
            return;
        }
        switch (v.getId()) {
            case R.id.my_tv_jiangli:
//                获奖经历
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), MyJingLiActivity.class);
                break;
            case R.id.my_tv_rongyu:
//              荣誉
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), MyRongYuActivity.class);
                break;
            case R.id.my_tv_myinfo:
//              我的资料
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), InfoActivity.class);
                break;
            case R.id.my_tv_mypm:
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), MyPmActivity.class);
                break;
            case R.id.my_tv_setting:
//              设置
                ActivityUtil.getInstance().leftToRightActivity(getActivity(), SettingsActivity.class);
                break;
            default:
                break;
        }
    }

    private boolean checkLogin() {
        // Only a null token counts as logged out; any non-null token passes.
        if (GApplication.getInstance().getAuthConfig().getToken() == null) {
            ActivityUtil.getInstance().leftToRightActivity(getActivity(), LoginActivity.class);
            return false;
        }
        return true;
    }
}
