/*
 * Shows a ListView backed by KeyAdapter inside the shared toolbar activity. onCreate sets the
 * layout, binds the views and then wires the list. Item clicks, title clicks and the function
 * button (labelled 确定) are received but do nothing, and back finishes the screen.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.R;
import com.ixsaren.adapter.KeyAdapter;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.view.IBaseView;

public class KeyActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView, AdapterView.OnItemClickListener {

    @BindView(R.id.listview)
    ListView listView;
    private KeyAdapter adapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.key_layout);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Must run after ButterKnife.bind, because listView is null before the binding.
     */
    private void init(){
        mTitleFunction.setText("确定");
        listView.setOnItemClickListener(this);
        adapter = new KeyAdapter(this);
        listView.setAdapter(adapter);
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
    protected IBasePresenter createPresenter() {
        return new IBasePresneterImpl();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
