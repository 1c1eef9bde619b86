/*
 * WebView screen that loads the "url" extra after its scheme and host are replaced with those of
 * the api_base_url string. JavaScript and DOM storage are on. http(s) links load in place, while
 * other schemes are handed to the system as a VIEW intent. The progress bar and title follow the
 * page. Back steps through the WebView history before closing the screen, and the WebView is
 * destroyed with the activity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.StatusBarUtils;

/**
 * 网页界面
 * Shows the page of the "url" extra under a title bar that takes the page's title. Links stay in
 * this screen; links with another scheme than http(s) (app or pay links) go to the app that
 * handles them.
 */
public class WebActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Protected so subclasses can reach the WebView and title bar, for example to hide the bar or
     * load other content.
     */
    protected WebView webView;
    protected View titleLayout;
    private TextView titleView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        StatusBarUtils.setStatusBar(this);
        titleLayout = findViewById(R.id.layout_top_title);
        titleView = (TextView) findViewById(R.id.top_title_tv);
        progressBar = (ProgressBar) findViewById(R.id.web_progress);
        webView = (WebView) findViewById(R.id.web_view);
        findViewById(R.id.top_back_btn).setOnClickListener(this);

        // Pages that rely on scripts or localStorage need both settings to work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load http and https links, keeping
                // navigation inside this screen.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    return false;
                }
                try {
                    // Other schemes open in whichever app handles them; if none does, the
                    // exception is only logged.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // True stops the WebView from trying to load a scheme it cannot display.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar stays visible below 100 and is hidden at 100, so it disappears once the
                // page finishes loading.
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title bar shows the page's own title as it arrives, replacing any earlier
                // one.
                titleView.setText(title);
            }
        });
        // The url is rewritten before loading, so even a url from another host loads from the API
        // server.
        webView.loadUrl(onServer(getIntent().getStringExtra("url")));
    }

    /** The page on the API server of the app's base-URL setting: it serves the pages the code links to. */
    private String onServer(String url) {
        // The scheme, and the authority with any port, come from api_base_url; the path, query and
        // fragment of url are kept, so only the server changes.
        Uri base = Uri.parse(getString(R.string.api_base_url));
        return Uri.parse(url).buildUpon().scheme(base.getScheme()).encodedAuthority(base.getEncodedAuthority()).build().toString();
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; the activity closes only when there is nothing left
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown runs.
        webView.destroy();
        super.onDestroy();
    }
}
