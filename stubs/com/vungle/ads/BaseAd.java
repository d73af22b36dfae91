/*
 * Stand-in for the Vungle ads SDK, the client of an ad service that no registry here serves. It
 * holds only the members this project calls.
 */
package com.vungle.ads;

import android.content.Context;

public abstract class BaseAd {
    protected final Context context;
    protected final String placementId;
    protected BaseAdListener adListener;
    protected String creativeId;

    protected BaseAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public String getCreativeId() { return creativeId; }
}
