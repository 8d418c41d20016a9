// Stand-in for the Google Mobile Ads response info.
package com.google.android.gms.ads;

public class ResponseInfo {
    /**
     * This is always the same name here, while the SDK names the adapter that served the ad.
     */
    public String getMediationAdapterClassName() {
        return "StandInAdapter";
    }
}
