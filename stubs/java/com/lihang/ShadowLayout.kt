// Stand-in for com.lihang:ShadowLayout (a JitPack-only view library): a plain FrameLayout; the
// shadow it draws is left out.
package com.lihang

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ShadowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
