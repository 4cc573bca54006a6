/*
 * Robolectric tests that reach Main2Activity the way a user does: the drawer's login item in
 * MainActivity starts it. They check that the rows show the four posts from resources in order.
 * They also check that tapping the second row starts webview with that post's URL and name, and
 * that a tap after the click listener is cleared starts nothing.
 */
package com.tellarel.champion2021;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * Expected episode and URL pairs, in resource order. Index 0 is the episode, shown as the
     * row's title, and index 1 is the URL.
     */
    private static final String[][] POSTS = {
            {"Match", "https://www.uefa.com/uefachampionsleague/fixtures-results/#/rd/2001141/2"},
            {"Latest videos", "https://www.uefa.com/uefachampionsleague/video"},
            {"Quarter final", "https://www.uefa.com/uefachampionsleague/news/025f-0fda67108b5a-ab24bdc017b7-1000--champions-league-quarter-final-draw/"},
            {"Match Time", "https://www.uefa.com/uefachampionsleague/"}};

    /**
     * Builds MainActivity and fires its login menu item. It then builds Main2Activity from the
     * intent that this starts, so the test also checks that the drawer opens this screen.
     * visible() lets the RecyclerView lay out its rows as children.
     */
    private Main2Activity openFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.login, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Main2Activity.class, intent).setup().visible().get();
    }

    /**
     * Returns a TextView's text within a row. It fails with an exception if the id is missing or
     * is not a TextView.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsThePostsAndATappedRowOpensItsPage() {
        Main2Activity screen = openFromDrawer();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // RecyclerView holds only rows that are laid out, so this count passes only while all four
        // rows fit on the test screen.
        assertEquals(POSTS.length, list.getChildCount());
        for (int i = 0; i < POSTS.length; i++) {
            assertEquals(POSTS[i][0], text(list.getChildAt(i), R.id.emposide));
            assertEquals(POSTS[i][1], text(list.getChildAt(i), R.id.url));
        }
        // Row 1 is "Latest videos", which checks that the listener maps positions to the right
        // post.
        list.getChildAt(1).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(webview.class.getName(), intent.getComponent().getClassName());
        assertEquals(POSTS[1][1], intent.getStringExtra("url"));
        assertEquals(POSTS[1][0], intent.getStringExtra("name"));
    }

    @Test
    public void aClickWithNoListenerIsIgnored() {
        Main2Activity screen = openFromDrawer();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        ((ExampleAdapter) list.getAdapter()).setOnItemClickListener(null);
        list.getChildAt(0).performClick();
        // getNextStartedActivity is null here because no intent was recorded since the screen was
        // opened.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
