// Stand-in for the attribution wrapper's revenue reporting (no attribution service here): records
// are only logged.
package tracking

import android.util.Log
import org.json.JSONObject

object SubscriptionAnalytics {
    @JvmStatic
    fun log(revenue: JSONObject) {
        Log.i("SingularReporter", "adRevenue $revenue")
    }

    @JvmStatic
    fun checkTimesAdEvent(eventName: String, data: JSONObject) {
        Log.i("SingularReporter", "event $eventName $data")
    }
}
