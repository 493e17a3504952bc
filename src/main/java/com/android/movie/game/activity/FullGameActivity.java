package com.android.movie.game.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.config.ConfigManager;
import com.android.movie.base.BaseActivity;

/**
 * The screen shown instead of the main one when a blocked package is installed or the config
 * marks this install: the config's game page, full screen.
 */
public class FullGameActivity extends BaseActivity {

    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        initViews();
    }

    @Override
    public void initViews() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = ConfigManager.getInstance().getConfig().getGame_url();
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
