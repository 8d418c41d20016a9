// Stand-in for the AppsFlyer mediation network names.
package com.appsflyer;

public enum MediationNetwork {
    GOOGLE_ADMOB,
    /**
     * The SDK enum lists many more mediation networks.
     */
    APPLOVIN_MAX
}
