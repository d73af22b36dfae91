/*
 * Holds one bid answer. All four fields are final and set only by the constructor, so a result
 * never changes after it is created. Adapters receive it in BaseAdAdapter.onBidResult.
 */
package bidding;

/**
 * The bidding server's answer for one adapter: the ad payload, its price, and the win and loss
 * notice URLs.
 */
public class BidResult {
    private final String payLoad;
    private final double price;
    private final String nurl;
    private final String lurl;

    public BidResult(String payLoad, double price, String nurl, String lurl) {
        this.payLoad = payLoad;
        this.price = price;
        this.nurl = nurl;
        this.lurl = lurl;
    }

    public String getPayLoad() { return payLoad; }
    public double getPrice() { return price; }
    public String getNurl() { return nurl; }
    public String getLurl() { return lurl; }
}
