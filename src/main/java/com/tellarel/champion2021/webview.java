/*
 * Shows one web page whose address and title come from the starting intent's "url" and "name"
 * extras, with a banner ad and a full-screen ad set up the same way as on the main screen. Links
 * tapped in the page load in the same WebView through myWebClient, which also hides the progress
 * bar when a page finishes. The back key steps back through the WebView's history before it closes
 * the screen. Both ads are created in onCreate and destroyed in onDestroy.
 */
package com.tellarel.champion2021;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;

public class webview extends AppCompatActivity {
    private AdView adView;
    private InterstitialAd interstitialAd;
    private NativeAd nativeAd;
    ProgressBar progressBar;
    TextView textView;
    WebView wv;
    private final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_webview);
        // The banner goes into this layout's banner_Main container before loading.
        this.adView = new AdView(this, "WEBVIEW_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_Main)).addView(this.adView);
        this.adView.loadAd();
        this.interstitialAd = new InterstitialAd(this, "WEBVIEW_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                Log.d(webview.this.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(webview.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shown as soon as it loads, so each time this screen opens a new interstitial is
                // requested and can cover the page.
                webview.this.interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(webview.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(webview.this.TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(webview.this.TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(webview.this.TAG, "Interstitial ad impression logged!");
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
        this.textView = findViewById(R.id.textview);
        this.wv = findViewById(R.id.webView);
        this.progressBar = findViewById(R.id.progressBar);
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        // Concatenating with an empty string means a missing "name" extra shows the word null as
        // the title instead of passing null to setText.
        this.textView.setText("" + name);
        // The client must be set before loadUrl so that links tapped on the first page are already
        // handled by myWebClient.
        this.wv.setWebViewClient(new myWebClient());
        // JavaScript is on for every page shown here, including pages reached through links.
        this.wv.getSettings().setJavaScriptEnabled(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        this.wv.getSettings().setBuiltInZoomControls(true);
        this.wv.getSettings().setDisplayZoomControls(false);
        this.wv.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        this.adView.destroy();
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Click handler for the layout that closes the screen at once, unlike onBackPressed, which
     * first steps back through the page history.
     */
    public void back(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // For example, after following two links the back key goes back twice and the third press
        // closes the screen.
        if (this.wv.canGoBack()) {
            this.wv.goBack();
        } else {
            finish();
        }
    }

    public class myWebClient extends WebViewClient {
        public myWebClient() {
        }

        @Override
        public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
            // Only calls super; the progress bar is shown in shouldOverrideUrlLoading instead.
            super.onPageStarted(webView, str, bitmap);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            // The bar is made visible only when a link is followed, so the first page loaded from
            // onCreate does not turn it on. onPageFinished hides it again.
            webview.this.progressBar.setVisibility(View.VISIBLE);
            // Loading the address in the same WebView and returning true keeps every followed link
            // inside this screen instead of handing it to another app.
            webView.loadUrl(str);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String str) {
            super.onPageFinished(webView, str);
            // Runs after every finished page, including the first one loaded from onCreate.
            webview.this.progressBar.setVisibility(View.GONE);
        }
    }
}
