/*
 * Handles clicks on the push dialog's buttons: mode 0 posts "to_wallpaper_detail" and any other
 * mode posts "close_push_dialog", both under the same request and result keys, and then the dialog
 * is dismissed.
 */
package app.pushdialog

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.valvobex.wallpaper.misc.util.AppHelpers

class PushDialogClickListener(
    val dialog: PushWallpaperDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The dialog's caller tells the two outcomes apart only by the string value under
        // "result_push_code".
        if (mode == 0) {
            dialog.setFragmentResult(
                "request_push_code",
                bundleOf(
                    Pair(
                        "result_push_code",
                        "to_wallpaper_detail"
                    )
                )
            )
            AppHelpers.dismissIfAdded(dialog)
        } else {
            dialog.setFragmentResult(
                "request_push_code",
                bundleOf(
                    Pair(
                        "result_push_code",
                        "close_push_dialog"
                    )
                )
            )
            AppHelpers.dismissIfAdded(dialog)
        }
    }
}
