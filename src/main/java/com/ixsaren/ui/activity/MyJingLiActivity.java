/*
 * Shows a reward screen: onCreate binds the views, builds the adapter and asks the presenter for
 * page 0, and the presenter answers through success. success stores the bean and rule, fills the
 * two time labels, the remaining-hours label and the reward list, and then calls draw. draw
 * installs a painter for the arc's center text and starts a worker Runnable. That Runnable posts
 * one Message per step to the main-thread Handler, which moves the arc's progress. The center
 * painter reads bean and rule, so draw must run only after success has assigned both.
 */
package com.ixsaren.ui.activity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.czp.library.ArcProgress;
import com.ixsaren.R;
import com.ixsaren.adapter.JiangLIAdapter;
import com.ixsaren.bean.JiangLIBeanBean;
import com.ixsaren.bean.JiangLi;
import com.ixsaren.bean.Rule;
import com.ixsaren.presenter.IMyJiangLiPresenter;
import com.ixsaren.presenter.IMyJiangLiPresenterImpl;
import com.ixsaren.view.IMyJiangLiView;
import com.ixsaren.weight.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 我的奖励
 */

public class MyJingLiActivity extends FixedOnTopToolbarActivity<IMyJiangLiPresenter> implements IMyJiangLiView, AdapterView.OnItemClickListener {
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.jiangli_tv_currenttime)
    TextView tv_currentTime;
    @BindView(R.id.jiangli_tv_historytime)
    TextView tv_historytime;
    @BindView(R.id.jiangli_progress)
    ArcProgress arcProgress;
    @BindView(R.id.tv_time_name)
    TextView tv_time_name;
    private JiangLIAdapter adapter;
    private List<JiangLi> datas = new ArrayList<>();
    private int page = 0;
    private JiangLIBeanBean bean;
    private Rule rule;

    /**
     * Created on the main thread along with the activity, so handleMessage runs there. Each
     * message carries the arc in obj and the step value in what, which lets the worker thread
     * change the view without touching it directly.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArcProgress progressBar = (ArcProgress) msg.obj;
            progressBar.setProgress(msg.what);
        }
    };
    /**
     * Hours still needed to reach the rule's service time. It is computed in success and used only
     * for the label text.
     */
    private int hoursLeft = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myjiangli_layout);
        ButterKnife.bind(this);
        init();
        // page stays 0 in this class, so the reward list is requested once, when the screen opens.
        mPresenter.getData(this, page);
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

    private void init() {
        adapter = new JiangLIAdapter(this);
        mTitleFunction.setText("");
    }

    /**
     * Installs a custom center painter and then starts the animation. Both bean and rule must be
     * non-null by now, because the painter reads them on every redraw.
     */
    private void draw() {
        arcProgress.setOnCenterDraw(new ArcProgress.OnCenterDraw() {
            @Override
            public void draw(Canvas canvas, RectF oval, float centerX, float centerY, float strokeWidth, int progress) {
                Paint mInsidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                mInsidePaint.setStrokeWidth(35);
                mInsidePaint.setColor(getResources().getColor(R.color.white));
                mInsidePaint.setTextSize(60);
                // With a total_time of "30" and a servicetime of "100", the centered text is
                // "30/100".
                final String text = bean.getTotal_time() + "/" + rule.getServicetime();
                final float textWidth = mInsidePaint.measureText(text);
                final float textHeight = mInsidePaint.descent() + mInsidePaint.ascent();

                final float x = centerX - textWidth / 2;
                // ascent is negative, so textHeight is usually below zero and y lands below
                // centerY. This places the text baseline so the glyphs sit roughly centered on the
                // arc.
                final float y = centerY - textHeight / 2;
                canvas.drawText(text, x, y, mInsidePaint);
            }
        });
        addProrgress(arcProgress);
    }


    @Override
    protected IMyJiangLiPresenter createPresenter() {
        return new IMyJiangLiPresenterImpl();
    }


    /**
     * Counts i from 0 up to total_time inclusive, one step every 100 ms, and stops early once the
     * activity is finishing. For a total_time of "30" that makes 31 messages over about 3.1
     * seconds.
     */
    class ProgressThread implements Runnable {
        private ArcProgress progressBar;
        int i = 0;

        public ProgressThread(ArcProgress progressBar) {
            this.progressBar = progressBar;
        }

        public void run() {
            while (i <= Integer.parseInt(bean.getTotal_time()) && !isFinishing()) {
                // A fresh Message is built for every step, because a sent Message belongs to the
                // queue until it has been handled.
                Message msg = new Message();
                msg.what = i;

                Log.e("DEMO","i == "+i);
                msg.obj = progressBar;
                SystemClock.sleep(100);
                handler.sendMessage(msg);
                i++;
            }
        }
    }


    /**
     * Every call starts a separate thread with its own counter starting at 0.
     */
    public void addProrgress(final ArcProgress progressBar) {
        new Thread(new ProgressThread(progressBar)).start();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void success(JiangLIBeanBean bean) {
        this.bean = bean;
        if (bean != null) {
            // The screen changes only when the reward list is non-empty. A null bean or an empty
            // list leaves the views and the arc as they were, although this.bean has already been
            // replaced above.
            if (bean.getRewardList() != null && bean.getRewardList().getList() != null && bean.getRewardList().getList().size() > 0) {
                tv_currentTime.setText(bean.getMonthTime() + "");
                tv_historytime.setText(bean.getTotal_time() + "");
                rule = bean.getRule();
                // Both strings must parse as integers. For servicetime "100" and total_time "30",
                // hoursLeft is 70.
                hoursLeft = Integer.parseInt(rule.getServicetime()) - Integer.parseInt(bean.getTotal_time());
                tv_time_name.setText("再服务" + hoursLeft + "小时可以获取" + rule.getName());
                datas = bean.getRewardList().getList();
                adapter.setList(datas);
                // The adapter is attached only here, after its list has been set.
                listView.setAdapter(adapter);
                draw();
            }
        }
    }
}
