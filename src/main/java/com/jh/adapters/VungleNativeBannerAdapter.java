/*
 * Loads a Vungle native ad and shows it as a self-rendered banner. startRequestAd reads the app id
 * and placement id from the config and starts SDK init when it is not ready, failing that attempt.
 * Otherwise it loads a NativeAd whose listener reports load, impression, click and errors to the
 * base adapter. startShowAd later builds the banner on the UI thread with NativeAdRenderView,
 * registers the layout for clicks and adds the rendered view. onFinishClearCache removes the
 * layout and unregisters the ad.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.common.common.utils.DisplayUtil;
import com.jh.utils.AdLogger;
import com.jh.view.NativeAdRenderView;
import com.vungle.ads.BaseAd;
import com.vungle.ads.NativeAd;
import com.vungle.ads.NativeAdListener;
import com.vungle.ads.VungleError;
import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

import config.AdPlatConfig;
import config.AdzConfig;
import listener.BannerListener;

/**
 * Net -- Vungle 原生自渲染广告 banner
 */

public class VungleNativeBannerAdapter extends BaseAdAdapter {

    private String placementId;
    private static final String TAG = "------Vungle Native Banner ";
    public static final int ADPLAT_ID = 196;
    private NativeAd mNativeAd;
    private FrameLayout mBannerLayout;

    public VungleNativeBannerAdapter(ViewGroup viewGroup, Context context, AdzConfig adzConfig, AdPlatConfig adPlatConfig, BannerListener listener) {
        super(viewGroup, context, adzConfig, adPlatConfig, listener);
    }

    private void log(String msg){
        AdLogger.LogDByDebug(adPlatConfig.platId + TAG + msg);
    }

    @Override
    public boolean startRequestAd() {
        // ctx is cast to Activity, so this adapter needs an Activity context; any other Context
        // type would throw ClassCastException here.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }
        // adIdVals holds "appId,placementId". For example, "abc,p1" gives appId "abc" and
        // placementId "p1". "abc," splits to one entry and fails here, because split drops
        // trailing empty strings, while ",p1" passes here and then fails the empty check below.
        String[] appIdPlacement = adPlatConfig.adIdVals.split(",");
        if (appIdPlacement.length < 2) {
            return false;
        }
        String appId = appIdPlacement[0];
        placementId = appIdPlacement[1];

        log("广告开始 appId：" + appId + " placementId:" + placementId);
        if(TextUtils.isEmpty(appId) || TextUtils.isEmpty(placementId)){
            log("ID 填写异常");
            return false;
        }

        // When the SDK is not initialized, init is started with the app id and this attempt
        // returns false rather than waiting for it.
        if(!VungleSdkManager.getInstance().isInit()){
            VungleSdkManager.getInstance().initSDK(ctx,appIdPlacement[0],null);
            log(" vungle not init");
            return  false;
        }
        loadAd();
        return true;

    }

    private void loadAd() {
        // Each request builds a fresh NativeAd that replaces the earlier one. load gets null
        // because no bid payload is used for this adapter.
        mNativeAd = new NativeAd(ctx, placementId);
        mNativeAd.setAdListener(adListener);
        mNativeAd.load(null);
    }

    /**
     * Forwards SDK callbacks to the base adapter's notify methods; onAdEnd, onAdStart and
     * onAdLeftApplication report nothing.
     */
    NativeAdListener adListener = new NativeAdListener() {
        @Override
        public void onAdClicked(@NonNull BaseAd baseAd) {
            log("onAdClicked ");
            notifyClickAd();
        }

        @Override
        public void onAdEnd(@NonNull BaseAd baseAd) {
            log("onAdEnd ");
        }

        @Override
        public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
            log("onAdFailedToLoad " + vungleError.getErrorMessage());
            notifyRequestAdFail(vungleError.getErrorMessage());
        }

        @Override
        public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
            // Play failures pass the SDK error code and message on to notifyShowAdError, unlogged.
            notifyShowAdError(vungleError.getCode(),vungleError.getErrorMessage());
        }

        @Override
        public void onAdImpression(@NonNull BaseAd baseAd) {
            log("onAdImpression ");
            notifyShowAd();
        }

        @Override
        public void onAdLeftApplication(@NonNull BaseAd baseAd) {

        }

        @Override
        public void onAdLoaded(@NonNull BaseAd baseAd) {
            log("onAdLoaded ");
            // The creative id is recorded before the title check, so it is kept even when the load
            // is then rejected.
            setCreativeId(baseAd != null ? baseAd.getCreativeId() : "");
            // A load with an empty title is reported as a failure, as startShowAd makes the same
            // title check and would show nothing.
            if (mNativeAd != null &&  !TextUtils.isEmpty(mNativeAd.getAdTitle())) {
                notifyRequestAdSuccess();
            } else {
                notifyRequestAdFail("ad title is empty");
            }
        }

        @Override
        public void onAdStart(@NonNull BaseAd baseAd) {

        }
    };

    @Override
    public void startShowAd() {
        log(" startShowAd ");
        // Same Activity precondition as startRequestAd; a finishing Activity shows nothing.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After onFinishClearCache mNativeAd is null, so a late show renders nothing.
                if (mNativeAd != null &&  !TextUtils.isEmpty(mNativeAd.getAdTitle())) {
                    renderBannerView();
                }
            }
        });
    }
    private void renderBannerView(){
        // The media view is sized 100 by 56 dp, converted to pixels for the screen density.
        MediaView mediaView = new MediaView(ctx);
        mBannerLayout = new FrameLayout(ctx);
        NativeAdRenderView binder = new NativeAdRenderView.Builder()
                .setRenderType(1)
                .setNativeAdLayout(mBannerLayout)
                .setMediaView(mediaView)
                .setTitle(mNativeAd.getAdTitle())
                .setDesc(mNativeAd.getAdBodyText())
                .setCtaText(mNativeAd.getAdCallToActionText())
                .setMediaLayoutType(1)//设置mediaview 尺寸
                .setMediaH(DisplayUtil.dpToPx(ctx,56))
                .setMediaW(DisplayUtil.dpToPx(ctx,100))
                .build(ctx);
        // A render failure is reported as a request failure even though it happens at show time.
        binder.render(new NativeAdRenderView.RenderListener() {
            @Override
            public void onRenderFail(String msg) {
                log("onRenderFail ");
                notifyRequestAdFail(msg);
            }

            @Override
            public void onRenderSuccess(NativeAdRenderView nativeAdView) {
                log("onRenderSuccess ");
                List<View> clickViewList = new ArrayList<>();
                // Only the whole banner layout is registered as clickable; the media view is
                // passed separately and the third argument is null.
                clickViewList.add(mBannerLayout);
                mNativeAd.registerViewForInteraction(mBannerLayout,mediaView,null,clickViewList);
                addAdView(nativeAdView);
            }
        });
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // Dropping the listener and removing the layout from rootView come before the ad itself is
        // released.
        adListener = null;
        if(rootView != null){
            rootView.removeView(mBannerLayout);
        }
        if(mNativeAd != null){
            // unregisterView detaches the ad from its views before the reference is dropped.
            mNativeAd.unregisterView();
            mNativeAd = null;
        }
    }

}
