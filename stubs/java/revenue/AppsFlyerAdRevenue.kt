// Stand-in for the attribution wrapper's ad revenue record: a JSON object of network, currency and
// revenue, to which callers add their own keys.
package revenue

import org.json.JSONObject

class AppsFlyerAdRevenue(network: String, currency: String, revenue: Double) : JSONObject() {
    init {
        put("ad_platform", network)
        put("currency", currency)
        put("revenue", revenue)
    }
}
