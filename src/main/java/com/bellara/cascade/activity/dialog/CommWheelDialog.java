/*
 * Shows a bottom-anchored dialog with one wheel listing the names of Key items and returns the
 * chosen Key through a callback. setList fills the parallel datas and keys lists, onCreate copies
 * keys into the wheel adapter, and onChanged maps the centred index back to datas so the confirm
 * tap can report it.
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
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class CommWheelDialog extends Dialog implements OnWheelChangedListener {


    private WheelView wheelView;
    private TextView mBtnConfirm;

    private List<Key> datas = new ArrayList<>();
    private List<String> keys = new ArrayList<>();
    private Key selectedResult;
    private Context context;


    /**
     * Preselects the first item so confirming without scrolling returns it; an empty list makes
     * get(0) throw. Call this before the dialog is first shown, since onCreate copies keys into
     * the wheel only once.
     */
    public void setList(List<Key> datas) {
        this.selectedResult = datas.get(0);
        this.datas = datas;
        keys.clear();
        // keys is built in the same order as datas, so a wheel index selects the same position in
        // both.
        for (Key info : datas) {
            keys.add(info.getName());
        }
    }

    public CommWheelDialog(Context context) {
        super(context, R.style.SmartMarketTheme_Dialog);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commwheeldialog_layout);
        init();
        wheelView.setViewAdapter(new ArrayWheelAdapter<String>(context, keys.toArray(new String[0])));
        wheelView.setVisibleItems(7);
    }

    private void init() {
        this.wheelView = (WheelView) this.findViewById(R.id.id_commwheel);
        this.wheelView.addChangingListener(this);

        mBtnConfirm = (TextView) this.findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a callback the tap does nothing and the dialog stays open.
                if (callback != null) {
                    dismiss();
                    callback.selected(selectedResult);
                }
            }
        });

    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wheelView) {
            // newValue is the wheel index, so the matching Key is looked up directly in datas.
            selectedResult = datas.get(newValue);
        }
    }

    public void toShow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.bottomtotop_style);
        show();
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);
    }


    private CommonSelectorCallback callback;

    public void setCommonSelectorCallback(CommonSelectorCallback callback) {
        this.callback = callback;
    }

    public interface CommonSelectorCallback {
        void selected(Key info);

    }

}
