/*
 * Plays the framework side for banner adapter tests. Each instance sets up a fresh host activity
 * and adds a frame for adapters to draw into. It supplies slot and platform configs and records
 * every listener call as a short string, in arrival order. texts walks a rendered view tree so
 * tests can compare its visible text.
 */
package com.jh.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.common.common.act.v2.HostActivity;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import config.AdPlatConfig;
import config.AdzConfig;
import listener.BannerListener;

/**
 * The ad framework's part in the adapter tests: a banner container on the host activity, the
 * configs, and a listener that records each event.
 */
class BannerEvents implements BannerListener {
    final List<String> events = new ArrayList<>();
    /**
     * Each instance launches its own host activity through a full Robolectric setup.
     */
    final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);

    BannerEvents() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the frame spans the width and takes the
        // height of what an adapter adds.
        activity.addContentView(container, new ViewGroup.LayoutParams(-1, -2));
    }

    /**
     * Banner slot with code banner_zone and type 0. The bid test expects both values in its
     * request.
     */
    static AdzConfig adz() {
        AdzConfig adz = new AdzConfig();
        adz.adzCode = "banner_zone";
        adz.adzType = 0;
        return adz;
    }

    /**
     * Both values go straight into the config, with no check on the id string's format.
     */
    static AdPlatConfig plat(int platId, String adIdVals) {
        AdPlatConfig plat = new AdPlatConfig();
        plat.platId = platId;
        plat.adIdVals = adIdVals;
        return plat;
    }

    /**
     * Collects TextView texts in depth-first pre-order, so parents come before children and
     * siblings stay in child order. TextView is not a ViewGroup, so at most one branch applies.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Override public void onRequestAdSuccess() { events.add("success"); }
    @Override public void onRequestAdFail(String error) { events.add("fail:" + error); }
    @Override public void onShowAd() { events.add("show"); }
    /**
     * Joins code and message with colons, e.g. 10003 and a message give "showError:10003:message".
     */
    @Override public void onShowAdError(int code, String error) { events.add("showError:" + code + ":" + error); }
    @Override public void onClickAd() { events.add("click"); }
    @Override public void onCloseAd() { events.add("close"); }
    /**
     * Uses Double's string form, so a price of 1.5 is recorded as "price:1.5".
     */
    @Override public void onBidPrice(double price) { events.add("price:" + price); }
}
