/*
 * Shows one full-screen WebView with JavaScript enabled, loading the url extra that getIntent
 * packs alongside title and showTitle.
 */
package com.cyrabex.essential.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.cyrabex.essential.mvp.BaseActivity;

public class WebActivity extends BaseActivity {

    public static Intent getIntent(Context context, String url, String title, boolean showTitle) {
        return new Intent(context, WebActivity.class).putExtra("url", url).putExtra("title", title)
                .putExtra("showTitle", showTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // The title extra becomes the activity title; the register test reads it back.
        setTitle(getIntent().getStringExtra("title"));
        // A missing showTitle extra defaults to true, so the action bar is hidden only when a
        // caller asks.
        if (!getIntent().getBooleanExtra("showTitle", true)) {
            getActionBar().hide();
        }
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
