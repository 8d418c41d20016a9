/*
 * As a fun interface it can be given as a lambda; the call carries no data about the new state.
 */
package listener

/** Told when the path overlay starts or stops drawing, or completes a path. */
fun interface PathStateChangedListener {
    fun onPathStateChanged()
}
