// Stand-in for the Google Mobile Ads start-up status.
package com.google.android.gms.ads.initialization;

/**
 * This is empty here, while the SDK's status also gives each adapter's state through
 * getAdapterStatusMap.
 */
public class InitializationStatus {
}
