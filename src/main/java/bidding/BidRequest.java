/*
 * Holds the fields of one bid request. Each setter returns this, so calls chain, e.g. new
 * BidRequest().setAppId("a").setPlacementId("p"). A field never set stays null, or 0 for instl and
 * adzType. BaseAdAdapter.startBid returns one of these, or null for an adapter that does not bid.
 */
package bidding;

/**
 * What an adapter sends to the bidding server for one round.
 */
public class BidRequest {
    private String appId;
    private String placementId;
    private String platId;
    private String adzTag;
    private int instl;
    private String token;
    private String zKey;
    private int adzType;

    public BidRequest setAppId(String appId) { this.appId = appId; return this; }
    public BidRequest setPlacementId(String placementId) { this.placementId = placementId; return this; }
    public BidRequest setPlatId(String platId) { this.platId = platId; return this; }
    public BidRequest setAdzTag(String adzTag) { this.adzTag = adzTag; return this; }
    public BidRequest setInstl(int instl) { this.instl = instl; return this; }
    public BidRequest setToken(String token) { this.token = token; return this; }
    public BidRequest setzKey(String zKey) { this.zKey = zKey; return this; }
    public BidRequest setAdzType(int adzType) { this.adzType = adzType; return this; }

    public String getAppId() { return appId; }
    public String getPlacementId() { return placementId; }
    public String getPlatId() { return platId; }
    public String getAdzTag() { return adzTag; }
    public int getInstl() { return instl; }
    public String getToken() { return token; }
    public String getzKey() { return zKey; }
    public int getAdzType() { return adzType; }
}
