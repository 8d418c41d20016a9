package com.valvobex.wallpaper.ui.base

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The base of the app's bottom sheets. */
open class BaseFragment : BottomSheetDialogFragment()
