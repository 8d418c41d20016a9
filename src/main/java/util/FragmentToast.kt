package util

import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** A short toast of [res] in the fragment's context. */
fun Fragment.toast(@StringRes res: Int) {
    Toast.makeText(requireContext(), res, Toast.LENGTH_SHORT).show()
}
