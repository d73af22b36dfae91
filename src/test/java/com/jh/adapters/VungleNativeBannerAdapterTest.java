/*
 * Checks the native banner adapter against creatives set up per placement. The first request only
 * starts SDK init and returns false, and the second loads. Showing renders a view into the frame
 * with title, body and action text and a fixed-size media view, and a click is reported. A no-fill
 * placement and an empty title are reported as failures, and a malformed id string is refused
 * quietly.
 */
package com.jh.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.common.common.utils.DisplayUtil;
import com.jh.view.NativeAdRenderView;
import com.vungle.ads.VungleAds;
import com.vungle.ads.internal.ui.view.MediaView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VungleNativeBannerAdapterTest {

    @Test
    public void requestInitsTheSdkFirstThenLoadsRendersAndReportsClicksOrNoFill() {
        BannerEvents frame = new BannerEvents();
        // Creative texts the rendered view must contain, in render order.
        VungleAds.serveCreative("native1", "Title", "Body", "Install");
        // Platform 196 with "app1,native1": the app id before the comma, the placement after.
        VungleNativeBannerAdapter adapter = new VungleNativeBannerAdapter(frame.container, frame.activity,
                BannerEvents.adz(), BannerEvents.plat(196, "app1,native1"), frame);

        // The first request returns false while starting SDK init. Only the second, made after
        // init, loads.
        assertFalse(adapter.startRequestAd());
        assertTrue(VungleSdkManager.getInstance().isInit());
        assertTrue(adapter.startRequestAd());
        adapter.startShowAd();
        assertEquals(Arrays.asList("success", "show"), frame.events);

        NativeAdRenderView rendered = (NativeAdRenderView) frame.container.getChildAt(0);
        List<String> texts = new ArrayList<>();
        BannerEvents.texts(rendered, texts);
        assertEquals(Arrays.asList("Title", "Body", "Install"), texts);
        // The media view is the first child of the first row inside the rendered view's first
        // child.
        ViewGroup row = (ViewGroup) ((ViewGroup) rendered.getChildAt(0)).getChildAt(0);
        View media = row.getChildAt(0);
        assertTrue(media instanceof MediaView);
        // Media is 100 by 56 dp, converted to pixels for this display.
        assertEquals(DisplayUtil.dpToPx(frame.activity, 100), media.getLayoutParams().width);
        assertEquals(DisplayUtil.dpToPx(frame.activity, 56), media.getLayoutParams().height);

        // The click goes to the rendered view's first child, and it must be the third event after
        // success and show.
        rendered.getChildAt(0).performClick();
        assertEquals("click", frame.events.get(2));
        frame.events.clear();
        frame.container.removeAllViews();

        new VungleNativeBannerAdapter(frame.container, frame.activity, BannerEvents.adz(),
                BannerEvents.plat(196, "app1,nofill"), frame).startRequestAd();
        // No fill reports a single failure naming the placement, with no success before it.
        assertEquals(Collections.singletonList("fail:No fill for placement nofill"), frame.events);

        // Loading succeeds with an empty title, but showing fails: the events are success then the
        // failure, and nothing is added to the frame.
        VungleAds.serveCreative("untitled", "", "Body", "Install");
        VungleNativeBannerAdapter untitled = new VungleNativeBannerAdapter(frame.container, frame.activity,
                BannerEvents.adz(), BannerEvents.plat(196, "app1,untitled"), frame);
        assertTrue(untitled.startRequestAd());
        untitled.startShowAd();
        assertEquals("fail:ad title is empty", frame.events.get(1));
        assertEquals(2, frame.events.size());
        assertEquals(0, frame.container.getChildCount());
    }

    @Test
    public void anEmptyIdPartIsRefused() {
        BannerEvents frame = new BannerEvents();
        // An empty app id, an empty placement or no comma must each make startRequestAd return
        // false.
        for (String ids : new String[] {",native1", "app1,", "app1"}) {
            assertFalse(new VungleNativeBannerAdapter(frame.container, frame.activity, BannerEvents.adz(),
                    BannerEvents.plat(196, ids), frame).startRequestAd());
        }
        // A refused id string reports nothing to the listener.
        assertTrue(frame.events.isEmpty());
    }
}
