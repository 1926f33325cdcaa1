/*
 * Screen that shows a web page in a WebView, taking the heading and URL from the starting intent's
 * extras; backOnClick closes it.
 */
package com.torronia.merchantclient.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ry.common.utils.base.BaseActivity;
import com.torronia.merchantclient.R;
import com.torronia.resource.PathConstant;

/**
 * 网页：标题取 extra "title"，地址取 extra "url"
 */
@Route(path = PathConstant.WEB_ACTIVITY, extras = 2)
public class WebActivity extends BaseActivity {

    @Override
    protected int setViewId() {
        // Layout holding tv_title and web_view, both looked up in startView.
        return R.layout.activity_web;
    }

    @Override
    protected void startView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        // Links stay inside this screen instead of opening a browser.
        webView.setWebViewClient(new WebViewClient());
        // WebView settings stay at their defaults, so JavaScript is off for the loaded page.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    public void backOnClick(View view) {
        finish();
    }
}
