/*
 * Shows a Vungle banner bought through server-to-server bidding. preLoadBid parses the config,
 * starts SDK init if needed and builds a BidRequest that carries a Vungle bidding token.
 * onBidResult stores the result and its payload and reports the price, and receiveBidResult passes
 * on win or loss with the result's notice URLs. startRequestAd loads a BannerAd with the stored
 * payload, startShowAd adds its view on the UI thread, and onFinishClearCache removes the view and
 * finishes the ad. placementId and adMarkup are set only by the bid steps, so those must run
 * before startRequestAd.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.common.common.AppContext;
import com.common.common.utils.TypeUtil;
import com.jh.utils.AdLogger;
import com.vungle.ads.BannerAd;
import com.vungle.ads.BannerAdListener;
import com.vungle.ads.BannerAdSize;
import com.vungle.ads.BaseAd;
import com.vungle.ads.VungleAds;
import com.vungle.ads.VungleError;

import java.util.Map;

import bidding.BidRequest;
import bidding.BidResult;
import config.AdPlatConfig;
import config.AdzConfig;
import listener.BannerListener;

/**
 * Sdk -- 接入 Vungle S2S Banner広告
 */
public class VungleS2SBannerAdapter extends BaseAdAdapter {
    public static final int ADPLAT_S2S_ID = 790;
    private BidResult bidResult;
    /**
     * Stays null until preLoadBid parses the config.
     */
    private String placementId = null;
    private BannerAd mBannerAd;
    private View mBannerView;
    /**
     * Bid payload from onBidResult, given to BannerAd.load so the SDK serves the won creative.
     */
    private String adMarkup;

    public VungleS2SBannerAdapter(ViewGroup viewGroup,
                                  Context context, AdzConfig adzConfig,
                                  AdPlatConfig adPlatConfig, BannerListener listener) {
        super(viewGroup, context, adzConfig, adPlatConfig, listener);
    }

    private void log(String msg) {
        AdLogger.LogDByDebug(adPlatConfig.platId + "------Vungle S2S Banner " + msg);
    }

    // 上报竞价结果
    @Override
    public void onBidResult(BidResult bidResult) {
        log(" onBidResult");
        // The whole result is kept so receiveBidResult can send its win or loss URL later.
        this.bidResult = bidResult;
        adMarkup = bidResult.getPayLoad();

        notifyBidPrice(bidResult.getPrice());
    }


    @Override
    public void onFinishClearCache() {
        log(" onFinishClearCache");
        log(" rootView:" + rootView);
        if (rootView != null) {
            // mBannerView is null if startShowAd never found a view.
            rootView.removeView(mBannerView);
        }
        if (mBannerAd != null) {
            // The ad is finished and its listener cleared, so no further callbacks reach this
            // adapter before the reference is dropped.
            mBannerAd.finishAd();
            mBannerAd.setAdListener(null);
            mBannerAd = null;
        }
    }

    @Override
    protected BidRequest preLoadBid() {
        log(" preLoadBid:" + adPlatConfig.adIdVals);
        // adIdVals is "appId,placementId". For example, "app1,pl9" bids for placement "pl9" under
        // app "app1". Fewer than two entries gives no bid request.
        String[] placementConfigs = adPlatConfig.adIdVals.split(",");
        if (placementConfigs.length < 2) {
            return null;
        }
        placementId = placementConfigs[1];
        // With the SDK not yet initialized, init is started and no bid is made this round.
        if(!VungleSdkManager.getInstance().isInit()){
            VungleSdkManager.getInstance().initSDK(ctx,placementConfigs[0],null);
            log(" vungle s2s not init");
            return null;
        }

        // The token is taken with the application context, not ctx.
        String biddingToken = VungleAds.getBiddingToken(AppContext.getContext()
                .getApplicationContext());

        // The platform id sent is a fixed value, while the config's platId goes as the adz tag
        // along with the adz code and type.
        return new BidRequest()
                .setAppId(placementConfigs[0])
                .setPlacementId(placementConfigs[1])
                .setPlatId(TypeUtil.toStr(7))
                .setAdzTag(TypeUtil.toStr(adPlatConfig.platId))
                .setInstl(0)
                .setToken(biddingToken)
                .setzKey(adzConfig.adzCode)
                .setAdzType(adzConfig.adzType);
    }

    @Override
    public void receiveBidResult(boolean isWin, double losePrice, String lossAdapterId,
                                 Map<String, Object> extra) {
        super.receiveBidResult(isWin, losePrice, lossAdapterId, extra);
        // With no bid result stored, for example when preLoadBid returned null, only the base
        // handling runs and no notice URL is sent.
        if (bidResult == null) {
            return;
        }
        notifyDisplayWinner(isWin, bidResult.getNurl(), bidResult.getLurl(), losePrice, lossAdapterId);
    }

    @Override
    public boolean startRequestAd() {
        log(" 广告开始");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }
        // Always requests the standard BANNER size for the placement saved by preLoadBid.
        mBannerAd = new BannerAd(ctx, placementId, BannerAdSize.BANNER);
        mBannerAd.setAdListener(new BannerAdListener() {
            @Override
            public void onAdClicked(@NonNull BaseAd baseAd) {
                log("onAdClicked ");
                notifyClickAd();
            }

            @Override
            public void onAdEnd(@NonNull BaseAd baseAd) {
                log("onAdEnd ");
                notifyCloseAd();
            }

            @Override
            public void onAdFailedToLoad(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                log("onAdFailedToLoad " + vungleError.getErrorMessage());
                notifyRequestAdFail(vungleError.getErrorMessage());
            }

            @Override
            public void onAdFailedToPlay(@NonNull BaseAd baseAd, @NonNull VungleError vungleError) {
                log("onAdFailedToPlay " + vungleError.getErrorMessage());
                notifyShowAdError(vungleError.getCode(), vungleError.getErrorMessage());
                // A play failure is reported as a show error and then also as a close.
                notifyCloseAd();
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
                notifyRequestAdSuccess();
                setCreativeId(baseAd != null ? baseAd.getCreativeId() : "");
            }

            @Override
            public void onAdStart(@NonNull BaseAd baseAd) {

            }
        });

        // Loads with the bid payload; before any bid result arrives adMarkup is still null.
        mBannerAd.load(adMarkup);

        return true;
    }

    @Override
    public void startShowAd() {
        log(" startShowAd ");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != mBannerAd) {
                    // The view is fetched only at show time; if the SDK returns none, nothing is
                    // added.
                    mBannerView = mBannerAd.getBannerView();
                    if (mBannerView != null) {
                        addAdView(mBannerView);
                    }
                }
            }
        });
    }
}
