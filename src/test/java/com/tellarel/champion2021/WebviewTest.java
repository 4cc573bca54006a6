/*
 * Robolectric tests of webview, the screen that shows one page in a WebView. They check the title
 * taken from the "name" extra, the WebView settings, and the first page loaded from "url". They
 * also cover a followed link that loads in the same view while a progress bar shows, back presses,
 * ad release on leaving, and a missing name. Links are simulated through Robolectric's WebView
 * shadow. The WebView and progress bar are read through the fields wv and progressBar.
 */
package com.tellarel.champion2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    /**
     * A page that differs from the first one loaded, so history and the last loaded URL can tell
     * them apart.
     */
    private static final String LINK = "https://www.uefa.com/uefachampionsleague/clubs/";

    /**
     * Built without visible(), which these checks do not need.
     */
    private webview open(Intent intent) {
        return Robolectric.buildActivity(webview.class, intent).setup().get();
    }

    /**
     * Starts webview the way MainActivity's video button does. Calling video(null) runs the click
     * handler without a view and gives the "Latest videos" page.
     */
    private webview openFromMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.video(null);
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Taps a link on the page: WebView keeps it in its history and loads it once the main looper runs. */
    private void follow(webview screen, String url) {
        // Runs the page-load callbacks for the current page first, so the screen is in its loaded
        // state before the link is tapped.
        shadowOf(screen.wv).performSuccessfulPageLoadClientCallbacks();
        // Asks the screen's WebViewClient what to do with the link, as WebView does when a link is
        // tapped. The test expects the client to load the link in this same view.
        shadowOf(screen.wv).getWebViewClient().shouldOverrideUrlLoading(screen.wv, url);
        // The shadow keeps history only as it is told, so the link is pushed here for canGoBack
        // and goBack to see it.
        shadowOf(screen.wv).pushEntryToHistory(url);
    }

    @Test
    public void showsTheTitleAndLoadsThePageWithJavaScriptAndPinchZoom() {
        webview screen = openFromMain();
        assertEquals("Latest videos", ((TextView) screen.findViewById(R.id.textview)).getText().toString());
        assertEquals("https://www.uefa.com/uefachampionsleague/video", shadowOf(screen.wv).getLastLoadedUrl());
        assertTrue(screen.wv.getSettings().getJavaScriptEnabled());
        assertTrue(screen.wv.getSettings().getBuiltInZoomControls());
        assertFalse(screen.wv.getSettings().getDisplayZoomControls());
        // Right after setup the progress bar is hidden, because the first page's callbacks have
        // already run.
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertTrue(((LinearLayout) screen.findViewById(R.id.banner_Main)).getChildAt(0) instanceof AdView);
        // Both screens log under MainActivity's tag: one failed load is MainActivity's, the other this screen's.
        assertEquals(2, ShadowLog.getLogsForTag("MainActivity").stream()
                .filter(log -> log.msg.startsWith("Interstitial ad failed to load: ")).count());
    }

    @Test
    public void aFollowedLinkLoadsHereWithTheProgressBarUntilItFinishes() {
        webview screen = openFromMain();
        follow(screen, LINK);
        assertEquals(LINK, shadowOf(screen.wv).getLastLoadedUrl());
        // The bar shows from the link's start until the page-finished callback, which is queued on
        // the main looper and runs only at idle().
        assertEquals(View.VISIBLE, screen.progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, screen.progressBar.getVisibility());
    }

    @Test
    public void systemBackStepsThroughHistoryFirstAndTheBackButtonClosesAtOnce() {
        webview screen = openFromMain();
        follow(screen, LINK);
        follow(screen, "https://www.uefa.com/uefachampionsleague/news/");
        // The first system back press goes back in the WebView's history to LINK, and the activity
        // stays open.
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(LINK, screen.wv.getUrl());
        // The second press finishes the screen, not stepping back further.
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        webview other = openFromMain();
        follow(other, LINK);
        // The on-screen back button finishes at once, even though the WebView still has history.
        other.back(null);
        assertTrue(other.isFinishing());
    }

    @Test
    public void leavingTheScreenDestroysItsAds() throws Exception {
        // Only "url" is set, which is enough to build the screen and its ads.
        MainActivityTest.assertDestroyReleasesTheAds(Robolectric.buildActivity(webview.class, new Intent().putExtra("url", LINK)).setup());
    }

    @Test
    public void aMissingNameShowsNull() {
        Intent intent = new Intent().putExtra("url", LINK);
        // With no "name" extra, the title shows the literal text "null", as Java renders a null
        // String.
        assertEquals("null", ((TextView) open(intent).findViewById(R.id.textview)).getText().toString());
    }
}
