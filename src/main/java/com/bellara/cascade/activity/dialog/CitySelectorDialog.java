/*
 * Builds a three-level cascading picker from a space-separated asset file. initProvinceDatas fills
 * the ordered province list and three name-keyed lookup maps, then init binds the wheels and seeds
 * the first selection. Every wheel move goes through onChanged, which rewrites the current names.
 * A province change rebuilds the city wheel through updateCities, which in turn rebuilds the
 * district wheel through updateAreas, so the lower levels reset to their first entry. The four
 * mCurrent fields are the shared state that the confirm button reads, and loading must finish
 * before init because init reads the first province.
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Bottom-anchored province / city / district picker; the confirm button hands the three names and
 * the district's zip code to the callback.
 */
public class CitySelectorDialog extends Dialog implements OnWheelChangedListener {

    /**
     * All three wheels report to this dialog's onChanged, which tells them apart by reference, not
     * by id.
     */
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private TextView mBtnConfirm;
    /**
     * Kept for opening the asset file and for building each wheel adapter.
     */
    private Context context;

    // 省份，按文件中的顺序
    private List<String> mProvinceDatas = new ArrayList<>();
    // 省 -> 市
    private Map<String, List<String>> mCitiesDatasMap = new HashMap<>();
    // 市 -> 区
    private Map<String, List<String>> mDistrictDatasMap = new HashMap<>();
    // 区 -> 邮编
    private Map<String, String> mZipcodeDatasMap = new HashMap<>();

    /**
     * Current selection, kept in step with the wheels by updateCities, updateAreas and onChanged.
     * The zip code is looked up by district name alone.
     */
    private String mCurrentProvinceName;
    private String mCurrentCityName;
    private String mCurrentDistrictName;
    private String mCurrentZipCode;

    /**
     * Only stores the context. Nothing is read or inflated until onCreate runs, which happens when
     * the dialog is first created or shown.
     */
    public CitySelectorDialog(Context context) {
        super(context, R.style.SmartMarketTheme_Dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cityselectordialog_layout);
        // Must precede init, which takes mProvinceDatas.get(0) and builds the wheel adapters from
        // the loaded lists and maps.
        initProvinceDatas();
        init();
    }

    /**
     * Reads assets/province_data.txt: one district per line, "province city district zipcode"
     * separated by single spaces, grouped by province and city.
     */
    private void initProvinceDatas() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getAssets().open("province_data.txt"), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Tokens by position: [0] province, [1] city, [2] district, [3] zip code.
                String[] item = line.split(" ");
                // A province is appended only the first time it appears, so the wheel keeps file
                // order. For example, the lines "P C D1 Z1" and "P C D2 Z2" yield one province P
                // with one city C holding D1 and D2.
                if (!mCitiesDatasMap.containsKey(item[0])) {
                    mProvinceDatas.add(item[0]);
                    mCitiesDatasMap.put(item[0], new ArrayList<String>());
                }
                // Cities are keyed by name alone, and a city joins its province's list only on its
                // first appearance.
                if (!mDistrictDatasMap.containsKey(item[1])) {
                    mCitiesDatasMap.get(item[0]).add(item[1]);
                    mDistrictDatasMap.put(item[1], new ArrayList<String>());
                }
                // Each line adds one district. A later line with the same district name overwrites
                // that district's zip code in mZipcodeDatasMap.
                mDistrictDatasMap.get(item[1]).add(item[2]);
                mZipcodeDatasMap.put(item[2], item[3]);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void init() {
        mViewProvince = (WheelView) this.findViewById(R.id.id_province);
        mViewCity = (WheelView) this.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) this.findViewById(R.id.id_district);
        // The same listener is shared by all three wheels, so registration order does not matter.
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);

        mBtnConfirm = (TextView) this.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the four current fields. With no callback set, the
                // click only closes the dialog.
                dismiss();
                if (callback != null) {
                    callback.selected(mCurrentProvinceName, mCurrentCityName, mCurrentDistrictName, mCurrentZipCode);
                }
            }
        });

        // Only the province adapter is built here. The city and district adapters are replaced on
        // every cascade by updateCities and updateAreas.
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, mProvinceDatas.toArray(new String[0])));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // 默认第一个省
        mCurrentProvinceName = mProvinceDatas.get(0);
        // Cascades to the first city and its first district, so all four current fields are set
        // before any wheel moves.
        updateCities();
    }

    // 省份变了：换城市轮，回到第一个城市
    private void updateCities() {
        List<String> cities = mCitiesDatasMap.get(mCurrentProvinceName);
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cities.toArray(new String[0])));
        // Resetting to index 0 keeps mCurrentCityName, set on the next line, matching the entry
        // the wheel shows.
        mViewCity.setCurrentItem(0);
        mCurrentCityName = cities.get(0);
        updateAreas();
    }

    // 城市变了：换区县轮，回到第一个区县
    private void updateAreas() {
        List<String> areas = mDistrictDatasMap.get(mCurrentCityName);
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, areas.toArray(new String[0])));
        mViewDistrict.setCurrentItem(0);
        mCurrentDistrictName = areas.get(0);
        // The zip code follows the district at index 0, so it is never left from a previous city.
        mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            // newValue is a wheel index into mProvinceDatas, since the adapter was built from that
            // list. For example, index 2 selects the third province in file order.
            mCurrentProvinceName = mProvinceDatas.get(newValue);
            updateCities();
        } else if (wheel == mViewCity) {
            // The city index is resolved against the currently selected province. That only works
            // because each province change has already rebuilt the city wheel.
            mCurrentCityName = mCitiesDatasMap.get(mCurrentProvinceName).get(newValue);
            updateAreas();
        } else if (wheel == mViewDistrict) {
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName).get(newValue);
            // A district change touches only the district and its zip code; the province and city
            // stay as they are.
            mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
        }
    }

    /**
     * Sets bottom gravity and the slide animation on the window before showing it. The overridden
     * show() then fixes the window's size.
     */
    public void toShow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomtotop_style);
        show();
    }

    @Override
    public void show() {
        // The attributes are applied after super.show() so that they override the dialog theme's
        // window size: full width, content height and no decor padding.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }

    private CitSelectorCallback callback;

    public void setCitSelectorCallback(CitSelectorCallback callback) {
        this.callback = callback;
    }

    /**
     * Receives province, city, district and zip code in that order, after the dialog has already
     * been dismissed.
     */
    public interface CitSelectorCallback {
        void selected(String province, String city, String district, String zipcode);
    }

}
