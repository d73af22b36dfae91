package com.jh.adapters;

/**
 * An IronSource ad held by IronSourceAdsCache under its placement id.
 */
public class IronSourceAd {
}
