/*
 * Shows a web page in a WebView for an item passed through the intent extras "id" and "type".
 * onCreate reads the extras, relaxes the mixed-content policy on Lollipop and later, and then
 * init() builds the URL with the session token from GApplication's auth config and loads it. For
 * "img_link" the id itself is used as the URL base; otherwise the id becomes a query value on a
 * fixed article page. Links followed inside the page load in the same WebView.
 */
package com.ixsaren.ui.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixsaren.GApplication;
import com.ixsaren.R;
import com.ixsaren.presenter.IBasePresenter;
import com.ixsaren.presenter.IBasePresneterImpl;
import com.ixsaren.view.IBaseView;

public class TouPiaoActivity extends FixedOnTopToolbarActivity<IBasePresenter> implements IBaseView, View.OnClickListener {

    @BindView(R.id.webview)
    WebView webView;
    /**
     * Null when the extra is absent, in which case string concatenation puts the text "null" into
     * the URL.
     */
    private String id;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newsdetail_layout);
        ButterKnife.bind(this);

        // Hides the toolbar function button, which this screen does not use.
        mTitleFunction.setVisibility(View.GONE);

        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");


        webViewSettings();

        init();
    }

    private void webViewSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets a secure page load some insecure content; the setting exists
            // only from API 21.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    private void init() {
        String url;
        if ("img".equals(type)) {
            url = "http://www.vote-host.example:8080/article/details?id=" + id + "&token=" + GApplication.getInstance().getAuthConfig().getToken();
        } else if ("img_link".equals(type)) {
            // The id must already contain a query string, because the token is appended with "&"
            // and not "?".
            url = id + "&token=" + GApplication.getInstance().getAuthConfig().getToken();
        } else {
            url = "http://www.vote-host.example:8080/article/details?id=" + id + "&token=" + GApplication.getInstance().getAuthConfig().getToken();
        }

        webView.loadUrl(url);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link in this WebView, and returning true marks the
                // navigation as handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Defers to WebViewClient's default handling, which cancels the load on an SSL
                // error.
                super.onReceivedSslError(view, handler, error);
            }
        });
    }

    @Override
    protected void onBackClick(View mTitleBack) {
        finish();
    }

    @Override
    protected void onTitleClick(View mTitle) {
    }

    @Override
    protected void onFunctionClick(View view) {
    }

    @Override
    protected IBasePresenter createPresenter() {
        return new IBasePresneterImpl();
    }

    @Override
    public void onClick(View v) {
    }
}
