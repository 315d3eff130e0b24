/*
 * Search screen: the user types a keyword and taps submit, and SearchModel returns results for
 * that keyword and for the type passed in the starting intent. Each result list replaces the shown
 * one; error messages from the model are not displayed. Tapping a row does nothing.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.R;
import com.ixsaren.adapter.GlobalSearchAdapter;
import com.ixsaren.bean.GlobalSearch;
import com.ixsaren.model.SearchModel;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.view.IBaseView;
import com.ixsaren.view.ISearchView;

import java.util.ArrayList;
import java.util.List;

public class GlobalSearchActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView, AdapterView.OnItemClickListener, View.OnClickListener {

    @BindView(R.id.search_et)
    EditText et_search;
    @BindView(R.id.search_submit)
    TextView tv_submit;
    @BindView(R.id.listView)
    ListView listView;

    private GlobalSearchAdapter adapter;

    /**
     * Refreshed from the text field on each submit click.
     */
    private String keyword;
    /**
     * Read once in onCreate from the "type" extra; it is null when the starting intent has no such
     * extra, and is then passed to every search as null.
     */
    private String type;
    private List<GlobalSearch> datas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.globalsearch_layout);
        ButterKnife.bind(this);
        mTitleFunction.setVisibility(View.GONE);
        listView.setOnItemClickListener(this);
        adapter = new GlobalSearchAdapter(this);
        listView.setAdapter(adapter);
        tv_submit.setOnClickListener(this);
        // Must be read before any search, since every submit sends it along.
        type = getIntent().getStringExtra("type");
    }

    /**
     * Results come back through the anonymous ISearchView, whose success replaces the list; each
     * search is independent, and earlier results are not merged in.
     */
    private void getSearch(String keyword, String type) {
        new SearchModel().getSearchResult(this, keyword, type, new ISearchView() {
            @Override
            public void success(List<GlobalSearch> result) {
                // The new list replaces the old one; re-setting the adapter redraws from the top.
                datas = result;
                adapter.setList(datas);
                listView.setAdapter(adapter);
            }

            // Messages sent here are dropped, so a failed search leaves the previous results on
            // screen.
            @Override
            public void showToast(String msg) {

            }
        });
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

    @Override
    public void onClick(View v) {
        // Only the submit view is registered for clicks; an empty keyword is still sent as it is.
        switch (v.getId()) {
            case R.id.search_submit:
                keyword = et_search.getText().toString();
                getSearch(keyword, type);
                break;
        }
    }

}
