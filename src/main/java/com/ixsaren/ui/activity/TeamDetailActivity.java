/*
 * Shows one team's details and its items, fetched by the id the starting intent carries under
 * "id", and lets the user ask to join. onCreate binds views, then reads the id and asks the
 * presenter for data; success fills the text and image views and the grid. The join row and grid
 * taps use that same stored id and list.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ixsaren.R;
import com.ixsaren.adapter.TeamDetailAdapter;
import com.ixsaren.bean.Pm;
import com.ixsaren.bean.Team;
import com.ixsaren.presenter.ITeamDetailPresenter;
import com.ixsaren.presenter.ITeamDetailPresenterImpl;
import com.ixsaren.util.ActivityUtil;
import com.ixsaren.util.ImageLoaderUtils;
import com.ixsaren.util.ToastUtil;
import com.ixsaren.view.ITeamDetailView;
import com.ixsaren.weight.NoScrollGridView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamDetailActivity extends FixedOnTopToolbarActivity<ITeamDetailPresenter> implements ITeamDetailView,
        View.OnClickListener, AdapterView.OnItemClickListener {

    @BindView(R.id.teamdetail_iv_icon)
    CircleImageView iv_icon;

    @BindView(R.id.teamdetail_tv_name)
    TextView tv_name;

    @BindView(R.id.teamdetail_tv_zhishicount)
    TextView tv_zhenshicount;

    @BindView(R.id.teamdetail_tv_quyu)
    TextView tv_quyu;

    @BindView(R.id.teamdetail_tv_date)
    TextView tv_date;

    @BindView(R.id.teamdetail_tv_address)
    TextView tv_address;

    @BindView(R.id.teamdetail_tv_contact)
    TextView tv_contact;

    @BindView(R.id.teamdetail_tv_count)
    TextView tv_count;

    @BindView(R.id.gridview)
    NoScrollGridView gridView;

    @BindView(R.id.teamdetail_tv_inteam)
    TextView tv_jiaru;

    private List<Pm> datas = new ArrayList<>();
    /**
     * Team id from the intent; null if the extra is absent, and passed to the presenter as is for
     * both loading and joining.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.teamdetail_layout);

        ButterKnife.bind(this);

        // The function button is shown with empty text; its click hook below does nothing.
        mTitleFunction.setVisibility(View.VISIBLE);
        mTitleFunction.setText("");

        tv_jiaru.setOnClickListener(this);

        init();
        id = getIntent().getStringExtra("id");
        mPresenter.getData(this, id);
    }

    private void init() {
        // Keeps the grid from taking focus; item clicks still reach this activity through the
        // listener.
        gridView.setFocusable(false);
        gridView.setOnItemClickListener(this);
    }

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
    protected ITeamDetailPresenter createPresenter() {
        return new ITeamDetailPresenterImpl();
    }

    @Override
    public void success(Team bean) {
        if (bean != null) {
            // The picture path is relative and gets a fixed host prefix before loading into the
            // icon.
            ImageLoader.getInstance().displayImage("http://www.app.example:8080" + bean.getPimg(), iv_icon,
                    ImageLoaderUtils.getInstance().initOptions());
            tv_name.setText(bean.getGroupname());
            tv_zhenshicount.setText("正式成员：" + bean.getPnum());
            tv_quyu.setText(bean.getRegion());
            tv_date.setText(bean.getBothdate());
            tv_count.setText(bean.getPnum());
            tv_address.setText(bean.getAddress());
            tv_contact.setText(bean.getConstractname());
            // The grid and datas change only when the response has items, so an empty list keeps
            // whatever was shown before and datas still matches the grid's adapter.
            if (bean.getPro_list() != null && bean.getPro_list().size() > 0) {
                TeamDetailAdapter teamAdapter = new TeamDetailAdapter(this);
                datas = bean.getPro_list();
                teamAdapter.setList(datas);
                gridView.setAdapter(teamAdapter);
            }
        }
    }

    @Override
    public void successInTeam(String msg) {
        ToastUtil.getInstance().show(this, msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teamdetail_tv_inteam:
                mPresenter.inTeam(this,id);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions map straight to datas since the grid has no headers; the item's id is
        // sent with an empty type.
        ActivityUtil.getInstance().leftToRightActivity(this, PmDetailActivity.class, datas.get(position).getId(), "");
    }
}
