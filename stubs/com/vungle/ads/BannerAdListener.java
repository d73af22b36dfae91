/*
 * Stand-in for the Vungle ads SDK, the client of an ad service that no registry here serves. It
 * holds only the members this project calls.
 */
package com.vungle.ads;

public interface BannerAdListener extends BaseAdListener {
}
