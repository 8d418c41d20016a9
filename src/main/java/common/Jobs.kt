/*
 * The list is cleared after the loop, so it ends empty whatever cancel did.
 */
package common

import kotlinx.coroutines.Job

/** Cancels every job of the list and empties it; a job that fails to cancel does not stop the others. */
fun MutableList<Job>.cancelAllCatching() {
    forEach {
        try {
            it.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    clear()
}
