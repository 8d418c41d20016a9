/*
 * Holds one process-wide revenue callback; a new assignment replaces the old one.
 */
package ads

import com.applovin.mediation.MaxAd

/** Where the revenue of MAX ads is reported; set at start-up by Ad.init. */
object DeviceUtils {
    var adRevenueListener: ((MaxAd) -> Unit)? = null
}
