package util

import androidx.fragment.app.Fragment

/** Runs [block] only while [fragment] is resumed. */
fun runWhenResumed(block: () -> Unit, fragment: Fragment) {
    if (fragment.isResumed) block()
}
