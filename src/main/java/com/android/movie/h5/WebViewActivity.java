package com.android.movie.h5;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.movie.base.BaseActivity;

import strings.codec.StringDecoder;

/**
 * Shows the page whose address the starter put in the intent (GlobalWindowAd, VideoLoadingView).
 */
public class WebViewActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        initViews();
    }

    @Override
    public void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(StringDecoder.decode("BgEf"));
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
