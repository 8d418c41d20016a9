/*
 * Finishes the given DiyPhotoActivity when invoked and always returns true.
 */
package com.valvobex.wallpaper.ui.diy.photo

class FinishDiyPhotoAction(private val activity: DiyPhotoActivity) : () -> Boolean {
    override fun invoke(): Boolean {
        activity.finish()
        return true
    }
}
