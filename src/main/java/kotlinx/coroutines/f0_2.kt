package kotlinx.coroutines

import com.google.android.gms.ads.AdValue

/** App helpers that the shrunk build merged under this name; not part of kotlinx.coroutines. */
object f0_2 {
    /** The debug flag. */
    @JvmField
    var c: Boolean = false

    /** Where the revenue of each shown ad goes: the ad's value, its unit id and its network. */
    @JvmField
    var g: ((AdValue, String, String) -> Unit)? = null
}
