/*
 * Stand-in for the Vungle ads SDK, the client of an ad service that no registry here serves. It
 * holds only the members this project calls.
 */
package com.vungle.ads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class BannerAd extends BaseAd {
    private final BannerAdSize size;
    private String adMarkup;

    public BannerAd(Context context, String placementId, BannerAdSize size) {
        super(context, placementId);
        this.size = size;
    }

    public void setAdListener(BannerAdListener listener) {
        adListener = listener;
    }

    /**
     * Loads from the ad markup that the bid gave; fails on empty markup.
     */
    public void load(String adMarkup) {
        if (TextUtils.isEmpty(adMarkup)) {
            if (adListener != null) adListener.onAdFailedToLoad(this, new VungleError(10002, "Empty ad markup for placement " + placementId));
            return;
        }
        this.adMarkup = adMarkup;
        creativeId = placementId + "-" + Integer.toHexString(adMarkup.hashCode());
        if (adListener != null) adListener.onAdLoaded(this);
    }

    /**
     * The view that shows the loaded markup. Showing it reports the impression, a click on it a
     * click. Without a loaded ad it reports a play failure and gives null.
     */
    public View getBannerView() {
        final BannerAd ad = this;
        if (adMarkup == null) {
            if (adListener != null) adListener.onAdFailedToPlay(this, new VungleError(10003, "Banner ad not loaded for placement " + placementId));
            return null;
        }
        // The view is a TextView that shows the markup text itself, whereas the Vungle SDK renders
        // the ad creative.
        TextView view = new TextView(context);
        view.setText(adMarkup);
        float density = context.getResources().getDisplayMetrics().density;
        view.setMinimumWidth((int) (size.widthDp * density));
        view.setMinimumHeight((int) (size.heightDp * density));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adListener != null) adListener.onAdClicked(ad);
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (adListener != null) adListener.onAdImpression(ad);
            }

            @Override
            public void onViewDetachedFromWindow(View v) { }
        });
        return view;
    }

    /**
     * Ends the ad: the markup is dropped and the end is reported.
     */
    public void finishAd() {
        adMarkup = null;
        if (adListener != null) adListener.onAdEnd(this);
    }
}
