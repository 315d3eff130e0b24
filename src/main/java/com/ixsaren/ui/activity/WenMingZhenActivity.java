/*
 * Shows a fixed detail screen whose image and text views are bound through ButterKnife and whose
 * function button is hidden. onCreate sets the layout, binds the views and sets a fixed id. It
 * then requests page 0 of that id through CommonListModel with its own anonymous callback. The
 * presenter from createPresenter is typed to deliver a Zhen to success(Zhen).
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.R;
import com.ixsaren.bean.CommonBean;
import com.ixsaren.bean.Zhen;
import com.ixsaren.model.CommonListModel;
import com.ixsaren.presenter.IWenMingZhenPresenter;
import com.ixsaren.presenter.IWenMingZhenPresenterImpl;
import com.ixsaren.view.CommonListView;
import com.ixsaren.view.IWenMingZhenView;

public class WenMingZhenActivity extends FixedOnTopToolbarActivity<IWenMingZhenPresenter> implements IWenMingZhenView{

    @BindView(R.id.zhen_iv_bg)
    ImageView iv_bg;
    @BindView(R.id.zhen_tv_content)
    TextView tv_content;
    @BindView(R.id.zhen_tv_address)
    TextView tv_address;
    @BindView(R.id.zhen_tv_phone)
    TextView tv_phone;
    @BindView(R.id.zhen_tv_network)
    TextView tv_network;
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.wenmingzhen_layout);
        ButterKnife.bind(this);
        // The id must be set before getLunbo, which passes it to the request.
        id = "f9c4ec55619a46158d1f5638375859e2";
        mTitleFunction.setVisibility(View.GONE);
        getLunbo();
    }

    private void getLunbo() {
        new CommonListModel().getCommonList(this, id, 0, new CommonListView() {
            @Override
            public void success(CommonBean bean) {
                
            }

            @Override
            public void showToast(String msg) {

            }
        });
    }

    @Override
    protected void onBackClick(View view) {
        // Back closes only this screen, returning to whichever screen started it.
        finish();
    }

    @Override
    protected void onTitleClick(View view) {

    }

    @Override
    protected void onFunctionClick(View view) {

    }

    @Override
    protected IWenMingZhenPresenter createPresenter() {
        // Supplies this screen's presenter as an IWenMingZhenPresenterImpl.
        return new IWenMingZhenPresenterImpl();
    }


    @Override
    public void success(Zhen bean) {

    }
}
