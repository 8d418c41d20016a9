/*
 * Exposes a package-level flag and a URL conversion as static members; no state is kept in this
 * object.
 */
package androidx.transition

/**
 * The shrunk build's name for the helpers of Utils.kt in this package: each member hands on to
 * the named function there. Not part of androidx.transition.
 */
object g0_2 {
    /** The debug flag. */
    @JvmStatic
    var c: Boolean
        get() = stateFlag
        set(value) {
            stateFlag = value
        }

    /**
     * A null url returns null.
     */
    @JvmStatic
    fun B(url: String?): Any? = url?.toExtendedUrlOrString()
}
