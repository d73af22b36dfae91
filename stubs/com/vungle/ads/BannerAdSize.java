/*
 * Stand-in for the Vungle ads SDK, the client of an ad service that no registry here serves. It
 * holds only the members this project calls.
 */
package com.vungle.ads;

public enum BannerAdSize {
    BANNER(320, 50);

    final int widthDp;
    final int heightDp;

    BannerAdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }
}
