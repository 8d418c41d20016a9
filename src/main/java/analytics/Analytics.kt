package analytics

import android.content.Context
import com.valvobex.util.open

/** App helpers that the shrunk build merged under this name. */
object Analytics {
    @JvmStatic
    fun openLink(context: Context, url: String) = open(context, url)
}
