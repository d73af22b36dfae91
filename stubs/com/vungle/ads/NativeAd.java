/*
 * Stand-in for the Vungle ads SDK, the client of an ad service that no registry here serves. It
 * holds only the members this project calls.
 */
package com.vungle.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vungle.ads.internal.ui.view.MediaView;

import java.util.ArrayList;
import java.util.List;

public class NativeAd extends BaseAd {
    private String[] creative;
    private final List<View> clickViews = new ArrayList<>();

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    /**
     * Loads the creative served for the placement; fails when there is none.
     */
    public void load(String adMarkup) {
        // The adMarkup argument is ignored; the creative comes only from VungleAds.serveCreative,
        // whereas the Vungle SDK loads the ad from the bid markup.
        creative = VungleAds.creatives.get(placementId);
        if (creative == null) {
            if (adListener != null) adListener.onAdFailedToLoad(this, new VungleError(10001, "No fill for placement " + placementId));
            return;
        }
        creativeId = placementId + "-" + Integer.toHexString(String.join("|", creative).hashCode());
        if (adListener != null) adListener.onAdLoaded(this);
    }

    public String getAdTitle() { return creative == null ? null : creative[0]; }
    public String getAdBodyText() { return creative == null ? null : creative[1]; }
    public String getAdCallToActionText() { return creative == null ? null : creative[2]; }

    /**
     * Registering the views reports the impression; a click on any of them reports a click.
     */
    public void registerViewForInteraction(FrameLayout rootView, MediaView mediaView, ImageView iconImageView, List<View> clickableViews) {
        final NativeAd ad = this;
        for (View view : clickableViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adListener != null) adListener.onAdClicked(ad);
                }
            });
            clickViews.add(view);
        }
        if (adListener != null) adListener.onAdImpression(this);
    }

    public void unregisterView() {
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews.clear();
    }
}
