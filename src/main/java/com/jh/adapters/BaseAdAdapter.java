/*
 * Base class for ad platform adapters that fill a banner container. A subclass implements request,
 * show and cache clearing, and calls addAdView to put its view into the container. It reports
 * through the notify methods, which forward one-to-one to the BannerListener. Bidding adapters
 * override preLoadBid so that startBid returns a request. onBidResult and receiveBidResult take
 * the answer and the outcome, and notifyDisplayWinner sends the win or loss notice.
 */
package com.jh.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jh.utils.AdLogger;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import bidding.BidRequest;
import bidding.BidResult;
import config.AdPlatConfig;
import config.AdzConfig;
import listener.BannerListener;

/**
 * One ad platform's adapter in a banner slot. The ad framework requests and shows through it, and
 * hears back through its BannerListener.
 */
public abstract class BaseAdAdapter {

    protected Context ctx;
    protected ViewGroup rootView;
    protected AdzConfig adzConfig;
    protected AdPlatConfig adPlatConfig;
    /**
     * Must not be null, because every notify method calls it directly.
     */
    private final BannerListener listener;
    private String creativeId;

    public BaseAdAdapter(ViewGroup container, Context context, AdzConfig adzConfig, AdPlatConfig adPlatConfig, BannerListener listener) {
        this.rootView = container;
        this.ctx = context;
        this.adzConfig = adzConfig;
        this.adPlatConfig = adPlatConfig;
        this.listener = listener;
    }

    public abstract boolean startRequestAd();

    public abstract void startShowAd();

    public abstract void onFinishClearCache();

    /**
     * Null unless the adapter bids.
     */
    protected BidRequest preLoadBid() {
        return null;
    }

    /**
     * Starts a bid round: the request that the ad framework sends to the bidding server.
     */
    public BidRequest startBid() {
        // Returns null for adapters that keep the default preLoadBid, so callers must check for
        // null before sending.
        return preLoadBid();
    }

    public void onBidResult(BidResult bidResult) { }

    public void receiveBidResult(boolean isWin, double losePrice, String lossAdapterId, Map<String, Object> extra) {
        // Only logs. adPlatConfig must not be null here.
        AdLogger.LogDByDebug(adPlatConfig.platId + " receiveBidResult isWin:" + isWin + " losePrice:" + losePrice);
    }

    protected void notifyBidPrice(double price) {
        listener.onBidPrice(price);
    }

    /**
     * Sends the win notice (a GET of nurl) or the loss notice (of lurl) off the main thread.
     */
    protected void notifyDisplayWinner(boolean isWin, String nurl, String lurl, double losePrice, String lossAdapterId) {
        // A win sends nurl and a loss sends lurl. If the chosen URL is null or empty nothing is
        // sent, e.g. a loss with no lurl.
        final String url = isWin ? nurl : lurl;
        if (TextUtils.isEmpty(url)) return;
        // A new thread per notice keeps network I/O off the caller's thread; Android forbids
        // network I/O on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // openConnection does not connect. getResponseCode sends the GET and waits for
                    // the status, which is only logged.
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    AdLogger.LogDByDebug("notifyDisplayWinner " + url + " " + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    AdLogger.LogDByDebug("notifyDisplayWinner " + url + " " + e);
                }
            }
        }).start();
    }

    protected void notifyRequestAdSuccess() { listener.onRequestAdSuccess(); }

    protected void notifyRequestAdFail(String error) { listener.onRequestAdFail(error); }

    protected void notifyShowAd() { listener.onShowAd(); }

    protected void notifyShowAdError(int code, String error) { listener.onShowAdError(code, error); }

    protected void notifyClickAd() { listener.onClickAd(); }

    protected void notifyCloseAd() { listener.onCloseAd(); }

    protected void addAdView(View view) {
        // The view goes into the container passed as the first constructor argument, after any
        // children it already has.
        rootView.addView(view);
    }

    protected void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }
}
