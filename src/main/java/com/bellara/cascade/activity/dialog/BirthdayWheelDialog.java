/*
 * Shows a bottom-anchored dialog with three cyclic wheels for year, month and day, and reports the
 * chosen date as a string through a callback. onCreate first fills the shared static label arrays,
 * then reads today's date into curYear, curMonth and curDay, binds each wheel to its array and
 * scrolls it to today. Every wheel scroll goes through onChanged, which parses the newly centred
 * label back into the matching field, and the confirm tap joins those three fields. Callers set
 * the callback and then call toShow, which adds the slide animation before show widens the window.
 */
package com.bellara.cascade.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bellara.cascade.R;
import com.bellara.cascade.model.Key;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class BirthdayWheelDialog extends Dialog implements OnWheelChangedListener {

    /**
     * The label arrays are static, so every instance shares them; each onCreate rebuilds all three
     * before the wheels read them.
     */
    public static String[] yearContent = null;
    public static String[] monthContent = null;
    public static String[] dayContent = null;
    private int minYear = 1970;
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    private TextView mBtnConfirm;
    private int curYear;
    private int curMonth;
    private int curDay;

    private List<Key> datas = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    private Key selectedResult;
    private Context context;


    /**
     * Keeps the list and its names and preselects the first entry; an empty list makes get(0)
     * throw, so callers must pass at least one item.
     */
    public void setList(List<Key> datas) {
        this.selectedResult = datas.get(0);
        this.datas = datas;
        this.keys.clear();
        for (Key info : datas) {
            keys.add(info.getName());
        }
    }

    public BirthdayWheelDialog(Context context) {
        super(context, R.style.SmartMarketTheme_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.birthdaywheeldialog_layout);
        // The arrays must be built before init, because init hands them to the wheel adapters.
        initData();
        init();
    }

    private void initData() {
        this.initContent();
    }

    private void init() {
        // Today's date is read first because the wheels below are scrolled to positions derived
        // from these fields.
        initCurrTime();
        this.yearWheel = (WheelView) this.findViewById(R.id.id_year);
        this.yearWheel.addChangingListener(this);

        this.monthWheel = (WheelView) this.findViewById(R.id.id_month);
        this.monthWheel.addChangingListener(this);

        this.dayWheel = (WheelView) this.findViewById(R.id.id_day);
        this.dayWheel.addChangingListener(this);

        mBtnConfirm = (TextView) this.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string joins the int fields, so the labels' leading zeros are lost: picking
                // "2024", "03", "07" reports "2024-3-7". With no callback the dialog just closes.
                dismiss();
                String birthday = curYear + "-" + curMonth + "-" + curDay;
                if (callback != null) {
                    callback.selected(birthday);
                }
            }
        });

        this.yearWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, yearContent));
        // The year index is counted from minYear, the first entry of yearContent, so a current
        // year of 2018 selects index 48; the list covers minYear to the current year.
        this.yearWheel.setCurrentItem(curYear - minYear);//初始化时显示的数据，以systime为基准
        this.yearWheel.setCyclic(true); //可循环滚动
        this.yearWheel.setInterpolator(new android.view.animation.AnticipateOvershootInterpolator());//滚动动画
        this.yearWheel.setVisibleItems(7);  //显示条目

        this.monthWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, monthContent));
        // Months are stored 1 to 12 while wheel indexes start at 0, so March (3) selects index 2;
        // the day wheel uses the same offset.
        this.monthWheel.setCurrentItem(curMonth - 1);//初始化时显示的数据
        this.monthWheel.setCyclic(true); //可循环滚动
        this.monthWheel.setInterpolator(new android.view.animation.AnticipateOvershootInterpolator());//滚动动画
        this.monthWheel.setVisibleItems(7);  //显示条目

        this.dayWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, dayContent));
        this.dayWheel.setCurrentItem(curDay - 1); //初始化时显示的数据
        this.dayWheel.setCyclic(true); //可循环滚动
        this.dayWheel.setInterpolator(new android.view.animation.AnticipateOvershootInterpolator());//滚动动画
        this.dayWheel.setVisibleItems(7);  //显示条目
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == yearWheel) {
            // parseInt turns the padded labels back into plain numbers, so "09" becomes 9.
            curYear = Integer.parseInt(yearContent[newValue]);
        } else if (wheel == monthWheel) {
            curMonth = Integer.parseInt(monthContent[newValue]);
        } else if (wheel == dayWheel) {
            curDay = Integer.parseInt(dayContent[newValue]);
        }
    }

    public void toShow() {
        Window window = getWindow();
        // Gravity and the slide animation are set on the window before show so they apply when it
        // first appears.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomtotop_style);
        show();
    }

    @Override
    public void show() {
        super.show();
        // The size is applied after super.show, and the decor padding is cleared so the dialog
        // spans the full screen width at the bottom.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    public void initContent() {
        // The years from minYear to the current one, giving "1970" to, say, "2024".
        yearContent = new String[Calendar.getInstance().get(Calendar.YEAR) - minYear + 1];
        for (int i = 0; i < yearContent.length; i++) {
            yearContent[i] = String.valueOf(i + minYear);
        }
        monthContent = new String[12];
        for (int i = 0; i < monthContent.length; i++) {
            monthContent[i] = String.valueOf(i + 1);
            // Single-digit values get a leading zero so labels line up: 1 becomes "01", while 10
            // stays "10".
            if (monthContent[i].length() < 2) {
                monthContent[i] = "0" + monthContent[i];
            }
        }

        // Days use the same padding, giving "01" to "31".
        dayContent = new String[31];
        for (int i = 0; i < dayContent.length; i++) {
            dayContent[i] = String.valueOf(i + 1);
            if (dayContent[i].length() < 2) {
                dayContent[i] = "0" + dayContent[i];
            }
        }
    }

    private void initCurrTime() {
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added to match the 1-based month labels.
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
    }

    private BirthdaySelectorCallback callback;

    /**
     * Only one callback is kept; a later call replaces the earlier one.
     */
    public void setBirthdaySelectorCallback(BirthdaySelectorCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives the date as year, month and day joined with hyphens and without zero padding.
     */
    public interface BirthdaySelectorCallback {
        void selected(String time);
    }

}
