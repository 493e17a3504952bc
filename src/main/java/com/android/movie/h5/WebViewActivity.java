package com.android.movie.h5;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import strings.codec.StringDecoder;

/**
 * Shows the page whose address comes in the intent extra (the same key its senders use).
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(StringDecoder.decode("BgEf"));
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
