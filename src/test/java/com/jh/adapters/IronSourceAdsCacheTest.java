/*
 * Checks the static placement-keyed ad cache: a stored ad is returned by its key, and a null key
 * or null ad is neither stored nor found.
 */
package com.jh.adapters;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class IronSourceAdsCacheTest {

    @Test
    public void cachesByPlacementAndIgnoresEmptyKeysAndNullAds() {
        IronSourceAd ad = new IronSourceAd();
        IronSourceAdsCache.putIronSourceAds("p1", ad);
        // A null placement key must not be stored, nor replace the ad under "p1".
        IronSourceAdsCache.putIronSourceAds(null, new IronSourceAd());
        // A null ad must leave "p2" empty.
        IronSourceAdsCache.putIronSourceAds("p2", null);
        assertSame(ad, IronSourceAdsCache.getIronSourceAds("p1"));
        assertNull(IronSourceAdsCache.getIronSourceAds("p2"));
        assertNull(IronSourceAdsCache.getIronSourceAds(null));
        // Removing with a null key must leave "p1" in place.
        IronSourceAdsCache.removeIronSourceAds(null);
        assertSame(ad, IronSourceAdsCache.getIronSourceAds("p1"));
        IronSourceAdsCache.removeIronSourceAds("p1");
        assertNull(IronSourceAdsCache.getIronSourceAds("p1"));
    }
}
