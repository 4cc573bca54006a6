/*
 * Robolectric tests of MainActivity, the launcher screen. They cover the toolbar toggle that opens
 * and closes the drawer, the drawer header text, and the intent that each drawer item and home
 * button starts. They also cover the banner, interstitial and push setup that run at start, and
 * the release of both ads on destroy. JUnit builds a new instance for each test, so each test
 * starts from a new, visible activity. Tests read the intent an action started from Robolectric's
 * record of started activities. assertDestroyReleasesTheAds is shared with WebviewTest.
 */
package com.tellarel.champion2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The web store page. share sends it as text, and subscription falls back to it.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.tellarel.champion2021";

    /**
     * visible() attaches the window, so the toolbar and drawer are measured and can be clicked and
     * animated.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    private final DrawerLayout drawer = activity.findViewById(R.id.drawer);

    /**
     * Runs a drawer item as if it were tapped and returns the intent it started, or null if it
     * started none. getNextStartedActivity also removes that intent from the record, so a second
     * call sees only later starts.
     */
    private Intent pick(int item) {
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Destroys the screen, as a rotation or finish does, and checks that its banner and interstitial went with it. */
    static void assertDestroyReleasesTheAds(ActivityController<? extends Activity> controller) throws Exception {
        // The banner is expected as the first child of the banner_Main layout.
        AdView banner = (AdView) ((LinearLayout) controller.get().findViewById(R.id.banner_Main)).getChildAt(0);
        // getDeclaredField looks only at the concrete class, so MainActivity and webview must each
        // declare a field named exactly "interstitialAd". A rename makes this throw
        // NoSuchFieldException.
        Field field = controller.get().getClass().getDeclaredField("interstitialAd");
        field.setAccessible(true);
        InterstitialAd interstitial = (InterstitialAd) field.get(controller.get());
        // Both ads must be live before destroy, so the checks below prove that onDestroy released
        // them.
        assertFalse(banner.isAdInvalidated() || interstitial.isAdInvalidated());
        // Moves the activity through the rest of its lifecycle to destroyed, which runs its
        // onDestroy.
        controller.destroy();
        assertTrue(banner.isAdInvalidated());
        assertTrue(interstitial.isAdInvalidated());
    }

    /**
     * 20 steps of 50 ms advance the fake clock by one second in all, long enough for an open or
     * close to finish.
     */
    private void settle() {
        // The drawer slides as it is drawn: step its animation until it rests.
        for (int i = 0; i < 20; i++) {
            // idleFor moves the main looper's clock forward and runs the tasks that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            // computeScroll lets the drawer take its next sliding step at the new time.
            drawer.computeScroll();
        }
    }

    @Test
    public void toolbarToggleOpensAndClosesTheDrawerAndAnyItemClosesIt() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The toggle is taken to be the last ImageButton child of the toolbar. If the toolbar has
        // none, toggle stays null and the click below throws.
        View toggle = null;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toggle = toolbar.getChildAt(i);
            }
        }
        toggle.performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        toggle.performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        NavigationView navigationView = activity.findViewById(R.id.navigationView);
        // Checks the drawer header's name and email fields against the fixed text the layout
        // shows.
        assertEquals("Sam", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.name)).getText().toString());
        assertEquals("developer@mail.example", ((TextView) navigationView.getHeaderView(0).findViewById(R.id.email)).getText().toString());
        drawer.openDrawer(GravityCompat.START);
        settle();
        // Any item should close the drawer. share is used because the chooser it starts does not
        // leave the screen under Robolectric.
        pick(R.id.share);
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void loginOpensTheList() {
        assertEquals(Main2Activity.class.getName(), pick(R.id.login).getComponent().getClassName());
    }

    @Test
    public void myOrderOpensTheQuarterFinalDraw() {
        // Only the URL's ending is checked, so a change to the draw page's path before that suffix
        // still passes.
        Intent intent = pick(R.id.my_order);
        assertEquals(webview.class.getName(), intent.getComponent().getClassName());
        assertEquals("Quarter final", intent.getStringExtra("name"));
        assertTrue(intent.getStringExtra("url").endsWith("-champions-league-quarter-final-draw/"));
    }

    @Test
    public void shareOffersTheStoreLinkInAChooser() {
        // share wraps a plain-text ACTION_SEND in a chooser. Its title and inner intent are read
        // from the chooser's extras.
        Intent chooser = pick(R.id.share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share With", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void subscriptionOpensTheMarketPage() {
        // Robolectric does not check by default whether any activity handles an intent, so the
        // market: link counts as started.
        assertEquals("market://details?id=com.tellarel.champion2021", pick(R.id.subscription).getDataString());
    }

    @Test
    public void subscriptionFallsBackToTheWebStoreWhenNothingTakesMarket() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // With checkActivities on, startActivity throws ActivityNotFoundException when no activity
        // resolves the intent. The market: intent then fails, and the screen has to catch this and
        // try the web store.
        shadowOf(application).checkActivities(true);
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers a fake browser for https VIEW intents. CATEGORY_DEFAULT is needed for an
        // implicit intent to resolve to it.
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // The failed market: start is not recorded, so the first recorded intent is the web
        // fallback.
        assertEquals(STORE, pick(R.id.subscription).getDataString());
    }

    @Test
    public void homeButtonsOpenTheirPages() {
        // "Live Match" and "Latest videos" share the same video URL, so only the name tells those
        // two buttons apart.
        String[][] pages = {
                {"Match", "https://www.uefa.com/uefachampionsleague/fixtures-results/#/rd/2001141/2"},
                {"Live Match", "https://www.uefa.com/uefachampionsleague/video"},
                {"Latest videos", "https://www.uefa.com/uefachampionsleague/video"},
                {"Match Time", "https://www.uefa.com/uefachampionsleague/"}};
        // The drawer's first child is the main content. Its child 0 is skipped because the buttons
        // sit at children 1 to 4, in the order of pages.
        LinearLayout content = (LinearLayout) drawer.getChildAt(0);
        for (int i = 0; i < pages.length; i++) {
            ((Button) content.getChildAt(i + 1)).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(webview.class.getName(), intent.getComponent().getClassName());
            assertEquals(pages[i][0], intent.getStringExtra("name"));
            assertEquals(pages[i][1], intent.getStringExtra("url"));
        }
    }

    @Test
    public void startAddsTheBannerLoadsTheInterstitialAndInitialisesPush() {
        // The banner is added as the first child of banner_Main.
        assertTrue(((LinearLayout) activity.findViewById(R.id.banner_Main)).getChildAt(0) instanceof AdView);
        // Here each interstitial load gets onError with "no fill", and the screen logs this line
        // under its own tag. The line therefore proves that a load was started.
        assertTrue(ShadowLog.getLogsForTag("MainActivity").stream()
                .anyMatch(log -> log.msg.startsWith("Interstitial ad failed to load: ")));
        // The push SDK's init() logs under the "OneSignal" tag, so any entry there means init ran.
        assertFalse(ShadowLog.getLogsForTag("OneSignal").isEmpty());
    }

    @Test
    public void destroyingTheScreenDestroysItsAds() throws Exception {
        // A screen built here without visible() is enough, because only onDestroy is checked.
        assertDestroyReleasesTheAds(Robolectric.buildActivity(MainActivity.class).setup());
    }
}
