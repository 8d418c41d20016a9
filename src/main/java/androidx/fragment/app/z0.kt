/*
 * Passes the caller's Intent through unchanged and reads one int extra from the result, ignoring
 * resultCode.
 */
package androidx.fragment.app

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * The app's own result contract, kept under its shrunk name: it starts the given Intent and gives
 * back the result's `start_activity_result_exit_ad` extra (2 asks the caller for its exit ad),
 * null when the screen set none.
 */
class z0(val kind: Int) : ActivityResultContract<Intent, Int?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * hasExtra is checked because getIntExtra returns the default 0 for a missing extra. So a
     * missing extra gives null, and a stored 2 gives 2.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Int? =
        intent?.takeIf { it.hasExtra("start_activity_result_exit_ad") }?.getIntExtra("start_activity_result_exit_ad", 0)
}
