// Stand-in for the attribution wrapper around the Singular SDK (no attribution service here):
// start-up is only logged.
package attribution

import android.content.Context
import android.util.Log

object Attribution {
    @JvmStatic
    fun init(context: Context, config: AttributionConfig) {
        Log.i("SingularReporter", "init $config")
    }
}
