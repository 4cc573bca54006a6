/*
 * Main screen that sets up push notifications, a navigation drawer opened from the toolbar, a
 * banner ad and a full-screen interstitial ad, and buttons that open fixed web pages. Drawer items
 * and the button handlers time, live, video and next start the webview activity with two extras,
 * "url" for the page to load and "name" for its title. Other drawer items open a second activity,
 * share the app's store link, or open its store page. Both ads are created in onCreate and
 * released in onDestroy, which relies on both fields having been set.
 */
package com.tellarel.champion2021;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

public class MainActivity extends AppCompatActivity {
    private AdView adView;
    private DrawerLayout drawerLayout;
    private TextView email;
    private InterstitialAd interstitialAd;
    private TextView name;
    private NativeAd nativeAd;
    private NavigationView navigationView;
    ProgressBar progressBar;
    private ActionBarDrawerToggle toggle;
    private Toolbar toolbar;
    WebView wv;
    String url = "https://www.uefa.com/uefachampionsleague/fixtures-results/#/rd/2001141/2";
    private final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Runs on every onCreate, including recreation. Notifications that arrive while the app is
        // in the foreground appear as system notifications, and the device is unsubscribed once
        // the user turns notifications off.
        OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
        this.toolbar = findViewById(R.id.toolbar);
        this.navigationView = findViewById(R.id.navigationView);
        this.drawerLayout = findViewById(R.id.drawer);
        // Ties the drawer to the toolbar's navigation button. The two strings are the
        // accessibility descriptions for the open and close actions.
        this.toggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.open, R.string.close);
        this.drawerLayout.addDrawerListener(this.toggle);
        // syncState comes after the listener is added so the icon matches the drawer's current
        // open or closed state.
        this.toggle.syncState();
        this.navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // The drawer is closed before the switch, so it closes for every item, including
                // items with no case.
                MainActivity.this.drawerLayout.closeDrawer(Gravity.START);
                // Every branch returns true, which tells NavigationView to show the tapped item as
                // selected.
                switch (menuItem.getItemId()) {
                    case R.id.login:
                        MainActivity.this.startActivity(new Intent(MainActivity.this, Main2Activity.class));
                        return true;
                    case R.id.my_order:
                        // The webview activity reads exactly these two extras: "url" is the page
                        // to load and "name" is its title.
                        Intent intent = new Intent(MainActivity.this, webview.class);
                        intent.putExtra("url", "https://www.uefa.com/uefachampionsleague/news/025f-0fda67108b5a-ab24bdc017b7-1000--champions-league-quarter-final-draw/");
                        intent.putExtra("name", "Quarter final");
                        MainActivity.this.startActivity(intent);
                        return true;
                    case R.id.share:
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("text/plain");
                        // The shared text is the store link built from the package name, so it
                        // follows the application id.
                        String str = "https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName();
                        intent2.putExtra("android.intent.extra.SUBJECT", "WhatsApp - The Great Chat App");
                        intent2.putExtra("android.intent.extra.TEXT", str);
                        // The chooser asks the user to pick a target app on every share rather
                        // than reusing a default.
                        MainActivity.this.startActivity(Intent.createChooser(intent2, "Share With"));
                        return true;
                    case R.id.subscription:
                        // Fall back to the web store page when no market app is installed
                        try {
                            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + MainActivity.this.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            MainActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName())));
                        }
                        return true;
                    default:
                        return true;
                }
            }
        });
        // The drawer header is at index 0. Its name and email fields are filled with fixed text.
        View headerView = this.navigationView.getHeaderView(0);
        this.name = headerView.findViewById(R.id.name);
        this.email = headerView.findViewById(R.id.email);
        this.name.setText("Sam");
        this.email.setText("developer@mail.example");
        // The banner is put into the banner_Main container before loadAd, so the ad appears in
        // place once it loads.
        this.adView = new AdView(this, "MAIN_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) findViewById(R.id.banner_Main)).addView(this.adView);
        this.adView.loadAd();
        // The listener below is attached through the load config on the last line of onCreate, so
        // loading starts only after the drawer and banner are set up.
        this.interstitialAd = new InterstitialAd(this, "MAIN_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                Log.d(MainActivity.this.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(MainActivity.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The interstitial is shown as soon as it loads. It can therefore cover the screen
                // at any moment from onCreate until onDestroy, and again each time the activity is
                // recreated.
                MainActivity.this.interstitialAd.show();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(MainActivity.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(MainActivity.this.TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(MainActivity.this.TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(MainActivity.this.TAG, "Interstitial ad impression logged!");
            }
        };
        this.interstitialAd.loadAd(this.interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    @Override
    protected void onDestroy() {
        // Both ads are destroyed before super.onDestroy. This needs onCreate to have run to its
        // end, or the fields would be null.
        this.adView.destroy();
        this.interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Click handlers for the layout. All four open the webview activity and differ only in the
     * page and title they pass; live and video load the same page under different titles.
     */
    public void time(View view) {
        Intent intent = new Intent(this, webview.class);
        intent.putExtra("url", "https://www.uefa.com/uefachampionsleague/fixtures-results/#/rd/2001141/2");
        intent.putExtra("name", "Match");
        startActivity(intent);
    }

    public void live(View view) {
        Intent intent = new Intent(this, webview.class);
        intent.putExtra("url", "https://www.uefa.com/uefachampionsleague/video");
        intent.putExtra("name", "Live Match");
        startActivity(intent);
    }

    public void video(View view) {
        Intent intent = new Intent(this, webview.class);
        intent.putExtra("url", "https://www.uefa.com/uefachampionsleague/video");
        intent.putExtra("name", "Latest videos");
        startActivity(intent);
    }

    public void next(View view) {
        Intent intent = new Intent(this, webview.class);
        intent.putExtra("url", "https://www.uefa.com/uefachampionsleague/");
        intent.putExtra("name", "Match Time");
        startActivity(intent);
    }
}
