/*
 * When either check fails, the block is dropped, not deferred.
 */
package common

import androidx.fragment.app.Fragment

/** Runs [block] only while [fragment] is added and its view exists. */
fun runWhenAlive(block: () -> Unit, fragment: Fragment) {
    if (fragment.isAdded && fragment.view != null) block()
}
