package app.pushdialog

import android.view.View
import androidx.core.os.o_2
import com.bumptech.glide.g_2
import kotlinx.coroutines.f0_2

/**
 * mode 0 is the apply button and any other value the close button; both send a result and close
 * the dialog.
 */
class PushDialogClickListener(
    val dialog: PushWallpaperDialog,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The result goes out under "request_push_code", so the listener must use that key and
        // read "result_push_code".
        if (mode == 0) {
            f0_2.W(
                o_2.b(
                    Pair(
                        "result_push_code",
                        "to_wallpaper_detail"
                    )
                ),
                "request_push_code",
                dialog
            )
            g_2.j(dialog)
        } else {
            f0_2.W(
                o_2.b(
                    Pair(
                        "result_push_code",
                        "close_push_dialog"
                    )
                ),
                "request_push_code",
                dialog
            )
            g_2.j(dialog)
        }
    }
}
