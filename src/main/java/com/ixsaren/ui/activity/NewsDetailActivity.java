/*
 * Shows one article in a WebView. When type equals Constants.img_link, the id extra is loaded as a
 * URL. Otherwise the id goes to the presenter, and success later receives a CommonDetail that is
 * rendered as HTML. Back finishes the screen, while title and function clicks do nothing.
 */
package com.ixsaren.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixsaren.R;
import com.ixsaren.bean.CommonDetail;
import com.ixsaren.config.Constants;
import com.ixsaren.presenter.ICommonDetailPresenter;
import com.ixsaren.presenter.ICommonDetailPresenterImpl;
import com.ixsaren.view.ICommonDetailView;

/**
 * 文章详情：type 为 img_link 时 id 是网址，直接打开；否则 id 是文章 id，取回后显示标题、作者、日期和正文
 */
public class NewsDetailActivity extends FixedOnTopToolbarActivity<ICommonDetailPresenter> implements ICommonDetailView {

    private WebView webView;
    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail_layout);
        mTitleFunction.setVisibility(View.GONE);

        webView = (WebView) findViewById(R.id.webview);
        // A WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        if (Constants.img_link.equals(type)) {
            webView.loadUrl(id);
        } else {
            // mPresenter must already exist once super.onCreate returns, because getData is called
            // on it here.
            mPresenter.getData(this, id);
        }
    }

    @Override
    public void success(CommonDetail data) {
        // 正文是 HTML，图片等相对地址按服务器地址解析
        String html = "<h3>" + data.getTitle() + "</h3>"
                + "<p style=\"color:#999999\">" + data.getAuthor() + "&nbsp;&nbsp;" + data.getOpat() + "</p>"
                + data.getContent();
        // For example, title A, author B and opat C give <h3>A</h3>, then a grey paragraph reading
        // B, two non-breaking spaces and C, followed by the content.
        webView.loadDataWithBaseURL(Constants.IMAGE_HOST, html, "text/html", "utf-8", null);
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
    protected ICommonDetailPresenter createPresenter() {
        // The only screen-specific presenter among these activities, since it is the one that
        // fetches the article for success.
        return new ICommonDetailPresenterImpl();
    }
}
