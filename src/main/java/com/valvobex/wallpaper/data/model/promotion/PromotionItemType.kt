/*
 * Restricts Int type values to the switch-tab and promotion constants; source retention means only
 * lint checks it, nothing at runtime.
 */
package com.valvobex.wallpaper.data.model.promotion

import androidx.annotation.IntDef

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
@IntDef(PromotionItemType.TYPE_SWITCH_TAB, PromotionItemType.TYPE_PROMOTION)
annotation class PromotionItemType {
    companion object {
        const val TYPE_SWITCH_TAB = 0
        const val TYPE_PROMOTION = 1
    }
}
