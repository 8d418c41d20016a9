/*
 * Dialog using the MyDialog style whose listener and message setters discard their arguments, so
 * no show, dismiss or cancel callback can be attached; dismissing it also dismisses the fragment
 * held in dialogRef.
 */
package com.valvobex.wallpaper.ui.views

import android.app.Dialog
import android.content.DialogInterface
import android.os.Message
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import java.lang.ref.WeakReference

class FragmentBoundDialog(context: FragmentActivity) :
    Dialog(context, R.style.MyDialog) {

    var dialogRef: WeakReference<DialogFragment>? = null

    override fun setDismissMessage(message: Message?) {

    }

    override fun setCancelMessage(message: Message?) {

    }

    override fun setOnShowListener(listener: DialogInterface.OnShowListener?) {

    }

    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {

    }

    override fun setOnCancelListener(listener: DialogInterface.OnCancelListener?) {

    }

    override fun dismiss() {
        super.dismiss()
        // The dialog closes first, then the fragment with state loss allowed; an exception there
        // is swallowed and leaves dialogRef set.
        try {
            dialogRef?.get()?.dismissAllowingStateLoss()
            dialogRef = null
        } catch (_: Exception) {
        }
    }
}
