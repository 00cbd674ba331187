/*
 * Shows one of three bundled HTML pages in a WebView, chosen by the string extra stored under the
 * key "register" in the launching Intent. onCreate inflates the layout and binds the views through
 * ButterKnife, then sets the title and page URL. configureWebView loads that URL and applies the
 * display settings. The bound back view closes the screen through onClick.
 */
package com.galdatro.passenger.agreement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdatro.passenger.R;
import com.galdatro.passenger.comm.BaseActivity;

public class ServeryActivity extends BaseActivity{
    @BindView(R.id.index)
    public WebView webView;

    @BindView(R.id.title)
    public TextView title;

    private WebSettings webSettings;
    /**
     * Holds the value of the "register" extra; it stays null when there is no intent or no such
     * extra.
     */
    private String extraType;
    private String pageUrl;

    @OnClick(R.id.back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back:
                // The caller sees the page closed with no result.
                setResult(RESULT_CANCELED);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_servery);
        // ButterKnife.bind returns the Unbinder that later clears webView, title and the back
        // listener; it is kept in the inherited unbinder field.
        this.unbinder = ButterKnife.bind(this);

        Intent intent = getIntent();
        if(intent != null){
            // Every caller uses the key "register"; the value under that key, not the key itself,
            // picks the page below.
            extraType = intent.getStringExtra("register");
        }
        // "register" selects the user-agreement page, "setting" the legal terms, and any other
        // value or none the privacy page.
        if("register".equals(extraType)){
            pageUrl = "file:///android_asset/useragreements.html";
            this.title.setText("畅途约车平台用户规则");
        }else if("setting".equals(extraType)){
            pageUrl = "file:///android_asset/laws.html";
            this.title.setText("法律条款与用户规则");
        }else {
            pageUrl = "file:///android_asset/privacyclausess.html";
            this.title.setText("隐私条款");
        }
        // Must run after bind, because it reads webView, and after pageUrl is set, because it
        // loads that URL.
        configureWebView();
    }

    public void configureWebView(){
        this.webSettings = this.webView.getSettings();
        this.webView.loadUrl(pageUrl);
        // Without this client, tapped links would leave the app instead of loading in this view.
        this.webView.setWebViewClient(new ServeryWebViewClient(this));
        this.webSettings.setJavaScriptEnabled(true);
        this.webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with setUseWideViewPort, this zooms a wide page out to fit the screen width
        // when it first loads.
        this.webSettings.setLoadWithOverviewMode(true);
        this.webSettings.setSupportZoom(true);
        this.webSettings.setUseWideViewPort(true);
        // Pinch zoom stays available through setSupportZoom, but the on-screen zoom buttons are
        // hidden.
        this.webSettings.setBuiltInZoomControls(false);
        this.webSettings.setTextSize(WebSettings.TextSize.LARGEST);
    }
}
