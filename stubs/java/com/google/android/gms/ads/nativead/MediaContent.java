// Stand-in for the media of a Google native ad.
package com.google.android.gms.ads.nativead;

/**
 * This is empty here, while the SDK's media content reports its aspect ratio and video controller.
 */
public class MediaContent {
}
