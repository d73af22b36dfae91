/*
 * Game template that builds a vertical screen with a title and an empty banner slot, then plays
 * the ad framework's part on that slot. playAds serves a creative for one placement and creates a
 * Vungle native banner adapter for it. It requests twice, shows, and then starts Mintegral
 * initialisation, printing every listener event. As the CommonCallbackHandler it only prints what
 * it is handed.
 */
package com.common.demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.common.act.v2.ActManager;
import com.common.common.act.v2.template.GameActTemplate;
import com.common.game.CommonCallbackHandler;
import com.jh.adapters.BaseSdkInitManager;
import com.jh.adapters.MintegralInitManager;
import com.jh.adapters.VungleNativeBannerAdapter;
import com.vungle.ads.VungleAds;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bridge.ResultCallback;
import config.AdPlatConfig;
import config.AdzConfig;
import listener.BannerListener;

/**
 * The example game's page: it shows its screen with a banner slot, prints each SDK callback it
 * receives, and plays the ad framework's part once.
 */
public class GameAct extends GameActTemplate implements CommonCallbackHandler {

    @Override
    public void onCreate(Bundle savedInstanceState, ResultCallback<Object> callback) {
        // The host's super.onCreate runs first, before any view is built. Without this call the
        // activity's own onCreate would never run.
        callback.invoke();
        // The activity comes from ActManager. It is the context for every view here and for the
        // adapter.
        Activity activity = ActManager.getInstance().getActivity();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(activity);
        title.setText("Game");
        screen.addView(title);
        FrameLayout bannerSlot = new FrameLayout(activity);
        screen.addView(bannerSlot);
        // The screen is handed to ActManager through the template's NotifyListener, not set on a
        // view directly.
        setContentView(screen);
        System.out.println("GameAct: shows \"Game\"");
        // Runs after setContentView, so the banner slot is already part of the screen when the
        // adapter adds its view.
        playAds(activity, bannerSlot);
    }

    private void playAds(Activity activity, FrameLayout bannerSlot) {
        // The stand-in Vungle SDK serves only what it is given.
        VungleAds.serveCreative("example-placement", "Castle Builder", "Build your own castle", "Play");
        AdzConfig adz = new AdzConfig();
        adz.adzCode = "example-banner";
        AdPlatConfig plat = new AdPlatConfig();
        plat.platId = VungleNativeBannerAdapter.ADPLAT_ID;
        // The second id names the same placement that serveCreative just filled.
        plat.adIdVals = "example-app,example-placement";
        // The slot becomes the adapter's root view, so BaseAdAdapter.addAdView puts the ad's view
        // into it. Every listener event is printed.
        VungleNativeBannerAdapter banner = new VungleNativeBannerAdapter(bannerSlot, activity, adz, plat, new BannerListener() {
            @Override public void onRequestAdSuccess() { System.out.println("Banner: loaded"); }
            @Override public void onRequestAdFail(String error) { System.out.println("Banner: failed, " + error); }
            @Override public void onShowAd() { System.out.println("Banner: shown"); }
            @Override public void onShowAdError(int code, String error) { System.out.println("Banner: show error " + code + ", " + error); }
            @Override public void onClickAd() { System.out.println("Banner: clicked"); }
            @Override public void onCloseAd() { System.out.println("Banner: closed"); }
            @Override public void onBidPrice(double price) { System.out.println("Banner: bid " + price); }
        });
        // The same request is made twice and each boolean result is printed, so the two outcomes
        // can be compared.
        System.out.println("Banner: request before the SDK is ready -> " + banner.startRequestAd());
        System.out.println("Banner: request -> " + banner.startRequestAd());
        banner.startShowAd();
        // The child count shows whether the adapter added an ad view to the slot.
        System.out.println("Banner: slot holds " + bannerSlot.getChildCount() + " view");

        // The ids take the "appId,appKey" form: here app "example-app" and key "example-key".
        MintegralInitManager.getInstance().initSDK(activity, "example-app,example-key", new BaseSdkInitManager.InitListener() {
            @Override public void onInitSucceed() { System.out.println("Mintegral: init succeeded"); }
            @Override public void onInitFail(String msg) { System.out.println("Mintegral: init failed, " + msg); }
        });
    }

    @Override
    public void commonCallbackByMap(String function, HashMap<String, Object> map) {
        // Prints the function name and the map. Nothing is stored and nothing is answered.
        System.out.println("GameAct: callback " + function + " " + map);
    }

    @Override
    public void commonCallbackByList(String function, List<Map<String, String>> list) {
        // Prints the function name and the list, one map per element.
        System.out.println("GameAct: callback " + function + " " + list);
    }
}
