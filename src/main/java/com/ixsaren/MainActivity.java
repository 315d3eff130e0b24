/*
 * Hosts the five bottom-tab fragments. onCreate binds the radio buttons, checks the first tab and
 * hands the fragment list, container id and RadioGroup to MainFragmentTabAdapter, which switches
 * fragments as tabs change. Each onResume requests dictionary data and stores the result as a JSON
 * string in the application's KeyDB. It then checks the cached LM data, requesting it through
 * LanMuModel when none is cached, and always requests lunBo. A static instance field exposes the
 * live activity to other code.
 */
package com.ixsaren;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixsaren.bean.KeyBean;
import com.ixsaren.bean.KeyObj;
import com.ixsaren.http.GsonHttpResponseHandler;
import com.ixsaren.http.JsonResponseInter;
import com.ixsaren.http.ResponseBeanUtils;
import com.ixsaren.model.DictsModel;
import com.ixsaren.model.LanMuModel;
import com.ixsaren.ui.activity.LoginActivity;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.DevLog;
import com.ixsaren.util.IsloginUtil;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {
    @BindView(R.id.main_tabs_container)
    RadioGroup rg;
    @BindView(R.id.main_btn_find)
    RadioButton rb_taopu;
    @BindView(R.id.main_btn_destination)
    RadioButton rb_wenming;
    @BindView(R.id.main_btn_service)
    RadioButton rb_service;
    @BindView(R.id.main_btn_underage)
    RadioButton rb_weichengnian;
    @BindView(R.id.main_btn_usercenter)
    RadioButton rb_my;
    public static final String TAG = "MyBroadcastReceiver";
    /**
     * Filled by initFragment in tab order, index 0 for TodayTaoPuFragment through 4 for
     * MyFragment.
     */
    private List<Fragment> fragments = new ArrayList<Fragment>();
    private TodayTaoPuFragment todayTaoPuFragment;//今日淘菩
    private CivilizationOnlineFragment civilizationOnlineFragment;//文明上网
    private VoluntaryServiceFragment voluntaryServiceFragment;//志工服务
    private UnderAgeFragment underAgeFragment;//未成年
    private MyFragment myFragment;//我
    private KeyBean lmdb;
    public static MainActivity instance = null;
    MainFragmentTabAdapter adapter = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static reference to the live activity, replaced each time onCreate runs and cleared
        // when it is destroyed.
        instance = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        initFragment();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer MainActivity's reference when an older one is destroyed
        // after the newer one was created.
        if (instance == this) {
            instance = null;
        }
    }


//    检测登陆状态
    private void checkLogin() {
        if (!IsloginUtil.getInstance().isLogin()) {
            ActivityUtil.getInstance().leftToRightActivity(this,LoginActivity.class);
        }
    }
    /**
     * Only tabs 1, 2 and 3 are handled; any other value, including 0 and 4, leaves the current
     * selection unchanged.
     */
    public void selectedItem(int item){
        switch (item){
            case 1:
                rb_wenming.setChecked(true);
                break;
            case 2:
                rb_service.setChecked(true);
                break;
            case 3:
                rb_weichengnian.setChecked(true);
                break;
        }
    }

    private void initFragment() {
        // Checked before the adapter is created, so the first tab starts selected, matching the 0
        // passed as the adapter's last argument.
        rb_taopu.setChecked(true);
//        今日淘菩
        todayTaoPuFragment=new TodayTaoPuFragment();
//        网上文明课堂
        civilizationOnlineFragment=new CivilizationOnlineFragment();
//        志工服务
        voluntaryServiceFragment=new VoluntaryServiceFragment();
//        未成年
        underAgeFragment=new UnderAgeFragment();
//        我
        myFragment=new MyFragment();
        fragments.add(0, todayTaoPuFragment);
        fragments.add(1, civilizationOnlineFragment);
        fragments.add(2, voluntaryServiceFragment);
        fragments.add(3, underAgeFragment);
        fragments.add(4, myFragment);

        // The adapter receives the fragment list, the R.id.layout_contain container the fragments
        // are shown in and the RadioGroup it listens to.
        adapter = new MainFragmentTabAdapter(this, fragments, R.id.layout_contain, rg,0);
        adapter.setOnRgsExtraCheckedChangedListener(new MainFragmentTabAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
                switch (index) {
                    case 0:

                        break;
                    case 1:

                        break;
                    case 2:

                        break;
                }
            }
        });
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none yet.
     */
    private long exitTime = 0;
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, presses at t and t+1500 finish the
        // activity and end the process. A second press at t+2500 only shows the toast again and
        // restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtil.getInstance().show(this, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume. On success, a non-null data payload is serialized back to a string
        // and stored through KeyDB.setKeys; failures are ignored.
        new DictsModel().getDicts(this, new GsonHttpResponseHandler(this, new JsonResponseInter() {
            @Override
            public void onSuccess(int statusCode, String successJson) {
                ResponseBeanUtils<KeyObj> bean = new Gson().fromJson(successJson, new TypeToken<ResponseBeanUtils<KeyObj>>() {}.getType());
                if (bean != null && bean.getData() != null) {
                    DevLog.e("方法已执行");
                    GApplication.getInstance().getKb().setKeys(JSONUtil.getInstance().getString(bean.getData()));
                }
            }

            @Override
            public void onFailure(int statusCode, String errJson) {

            }
        }));


        // Reads the cached LM data; a fresh LanMuModel.getLM request is made only when it or its
        // data is null, otherwise just a toast is shown.
        lmdb = GApplication.getInstance().getLmdb().getLM();
        if (lmdb!=null && lmdb.getData()!=null){
            ToastUtil.getInstance().show(this,"栏目没有执行成功");
        }else{
            new LanMuModel().getLM(this);
        }
        // Requested on each resume regardless of the cached LM state.
        new LanMuModel().lunBo(this);
    }
}
