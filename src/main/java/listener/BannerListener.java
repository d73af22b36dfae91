/*
 * Declares void methods, so an adapter reports request, show, click, close and bid-price outcomes
 * without getting an answer back.
 */
package listener;

/**
 * How a banner adapter reaches the ad framework that drives it.
 */
public interface BannerListener {
    void onRequestAdSuccess();
    void onRequestAdFail(String error);
    void onShowAd();
    void onShowAdError(int code, String error);
    void onClickAd();
    void onCloseAd();
    void onBidPrice(double price);
}
