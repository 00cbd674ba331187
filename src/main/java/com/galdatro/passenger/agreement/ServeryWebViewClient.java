package com.galdatro.passenger.agreement;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps every navigation inside the agreement WebView by loading the requested URL into the same
 * view.
 */
class ServeryWebViewClient extends WebViewClient{
    final ServeryActivity activity;

    ServeryWebViewClient(ServeryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells the WebView that this method has handled the URL itself.
        return true;
    }
}
