/*
 * Holds no data, so any instance serves as the heading row.
 */
package com.valvobex.wallpaper.data.model.diy

import com.valvobex.wallpaper.data.model.Multiple

/** The heading above the DIY actions (view type 1, which gets no click handling). */
class DiyActionTitle : Multiple {
    override fun getViewType(): Int = 1
}
