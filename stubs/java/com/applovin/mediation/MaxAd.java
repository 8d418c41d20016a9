// Stand-in for an AppLovin MAX ad as its callbacks report it.
package com.applovin.mediation;

public class MaxAd {
    private final String adUnitId;
    private final MaxAdFormat format;

    public MaxAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public MaxAdFormat getFormat() {
        return format;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    public String getPlacement() {
        return null;
    }

    /**
     * Every ad reports this same revenue here, while the SDK reports each impression's own
     * revenue.
     */
    public double getRevenue() {
        return 0.0015;
    }
}
