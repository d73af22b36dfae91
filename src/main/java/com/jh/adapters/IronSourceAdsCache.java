/*
 * Caches IronSourceAd objects in one static thread-safe map keyed by placement id, shared by every
 * caller in the process. Get, put and remove all ignore an empty or null key.
 */
package com.jh.adapters;

import android.text.TextUtils;

import java.util.concurrent.ConcurrentHashMap;

public class IronSourceAdsCache {
   private static final ConcurrentHashMap<String,IronSourceAd> ironSourceAdsConcurrentHashMap = new ConcurrentHashMap<>();
   public static IronSourceAd getIronSourceAds(String placementId){

      if (TextUtils.isEmpty(placementId)){
         return null;
      }
      // Returns null when nothing is stored under the id.
      return ironSourceAdsConcurrentHashMap.get(placementId);
   }

   public static void putIronSourceAds(String key,IronSourceAd ironSourceAd){
      if (TextUtils.isEmpty(key)){
         return;
      }
      // Null ads are never stored, so a get miss always means the key is absent.
      if (ironSourceAd == null){
         return;
      }
      ironSourceAdsConcurrentHashMap.put(key,ironSourceAd);
   }
   public static void removeIronSourceAds(String key){
      if (TextUtils.isEmpty(key)){
         return;
      }
      ironSourceAdsConcurrentHashMap.remove(key);
   }
}
