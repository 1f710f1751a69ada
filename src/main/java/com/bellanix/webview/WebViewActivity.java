/*
 * Shows the web page named by the url extra in a WebView with JavaScript turned on. The page title
 * is copied into the title bar, and back steps through the page history before leaving.
 */
package com.bellanix.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bellanix.R;
import com.bellanix.fragment.BaseFragmentActivity;

/**
 * 网页页面：打开 Intent 里 "url" 指向的网页
 */
public class WebViewActivity extends BaseFragmentActivity implements View.OnClickListener {

    public static final String TAG = "WebViewActivity";
    /**
     * Key of the Intent extra read in onCreate.
     */
    public static final String extraUrl = "url";

    private TextView titleText;
    private WebView webView;

    @Override
    public String getPageName() {
        return TAG;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout);
        findViewById(R.id.left_btn).setOnClickListener(this);
        titleText = (TextView) findViewById(R.id.title_text);
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        // 页面里的链接仍在本页打开，标题跟着网页走
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Called as each page reports its title, so the bar follows navigation inside the
                // page.
                titleText.setText(title);
            }
        });
        webView.loadUrl(getIntent().getStringExtra(extraUrl));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            // The left button closes at once, skipping the page history that back walks through.
            finish();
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

    @Override
    protected void onDestroy() {
        // Releases the WebView's internal state; the WebView must not be used after this.
        webView.destroy();
        super.onDestroy();
    }
}
