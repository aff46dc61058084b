/*
 * Launches MainActivity under Robolectric and checks the rows built from the app's resource
 * arrays. These hold three videos here, so the list reads three video rows and then one ad row.
 * Rows are told apart by whether they contain R.id.txt. A tap on the first row must open
 * Detailvideostatus with its three extras, and a tap on the ad row must open nothing.
 */
package com.pelveDor.JodhaAkbarVideoStatus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private ListView list;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = activity.findViewById(R.id.list);
        // Runs callbacks posted during setup, such as ad-load reports, before any test inspects
        // the list.
        shadowOf(getMainLooper()).idle();
    }

    /** The start: prints the rows the launcher shows, then opens the tapped video. */
    @Test
    public void listsVideosAndOpensTheTappedOne() {
        List<String> rows = new ArrayList<>();
        // Reads only the rows laid out as child views, and the expected list assumes all four fit.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txt);
            rows.add(title == null ? "(ad)" : title.getText().toString());
            System.out.println("row " + (i + 1) + ": " + rows.get(i));
        }
        assertEquals(Arrays.asList("Morning Walk", "Sunset", "Rain", "(ad)"), rows);

        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Detailvideostatus.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://localhost:8080/Morning Walk.mp4", opened.getStringExtra("message1"));
        assertEquals("Morning Walk", opened.getStringExtra("message2"));
        assertEquals("http://localhost:8080/Morning Walk.jpg", opened.getStringExtra("messagethub"));

        // Position 3 is the ad row, so the click handler returns before starting anything.
        list.performItemClick(list.getChildAt(3), 3, 3);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adRowShowsItsBannerOnceLoaded() {
        // getView with a null convert view inflates a fresh ad row whose banner load has only been
        // posted, so its container starts hidden.
        View row = list.getAdapter().getView(3, null, list);
        RelativeLayout container = row.findViewById(R.id.native1);
        AdView banner = (AdView) container.getChildAt(0);
        // The expected size is 160 by 338 dp, a custom size and not LARGE_BANNER.
        assertEquals(160, banner.getAdSize().getWidth());
        assertEquals(338, banner.getAdSize().getHeight());
        assertEquals(View.GONE, container.getVisibility());

        // Running the posted onAdLoaded callback is what makes the container visible.
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
