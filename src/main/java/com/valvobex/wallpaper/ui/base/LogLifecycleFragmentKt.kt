/*
 * Writes five lifecycle callbacks to the debug log, each after the superclass call. Subclasses
 * such as the secure fragment inherit this logging.
 */
package com.valvobex.wallpaper.ui.base

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment

/** A fragment that writes its lifecycle to the debug log. */
open class LogLifecycleFragment : Fragment() {
    /**
     * The tag is taken from the runtime class, so each subclass logs under its own name.
     */
    private val tag: String = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(tag, "onCreate")
    }

    override fun onResume() {
        super.onResume()
        Log.d(tag, "onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(tag, "onPause")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(tag, "onDestroyView")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(tag, "onDestroy")
    }
}
