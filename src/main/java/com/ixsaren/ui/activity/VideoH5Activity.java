/*
 * Opens the page URL given as the id extra in a WebView, reusing the article layout under the
 * fixed toolbar. Back finishes the screen, the other toolbar clicks do nothing, and the base
 * presenter makes no data call.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsaren.R;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.view.IBaseView;

/**
 * 视频网页：id 是视频页面的网址
 */
public class VideoH5Activity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail_layout);
        mTitleFunction.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webview);
        // 视频页需要脚本
        webView.getSettings().setJavaScriptEnabled(true);
        // Set before loadUrl so that the first page and the links it follows stay in this WebView.
        webView.setWebViewClient(new WebViewClient());
        // The same id extra key is what ActivityUtil's leftToRightActivity fills in.
        webView.loadUrl(getIntent().getStringExtra("id"));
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
}
