/*
 * A plain Dialog that adds one nullable field; the weak reference does not keep the fragment from
 * being collected.
 */
package com.valvobex.wallpaper.ui.views

import android.app.Activity
import android.app.Dialog
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/** The dialog that [MessageDialogFragment] shows; it keeps a weak reference to that fragment. */
class AdLoaderListener(activity: Activity) : Dialog(activity) {
    var fragmentRef: WeakReference<DialogFragment>? = null
}
