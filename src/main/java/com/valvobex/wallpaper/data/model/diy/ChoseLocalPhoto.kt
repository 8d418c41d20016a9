/*
 * Singleton list entry implementing Multiple that always reports view type 1.
 */
package com.valvobex.wallpaper.data.model.diy

import com.valvobex.wallpaper.data.model.Multiple

object ChoseLocalPhoto : Multiple {

    override fun getViewType(): Int = 1
}
