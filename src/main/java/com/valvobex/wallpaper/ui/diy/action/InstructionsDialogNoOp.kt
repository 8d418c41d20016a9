/*
 * Provides a no-argument callback that takes no action and always returns true.
 */
package com.valvobex.wallpaper.ui.diy.action

object InstructionsDialogNoOp : () -> Boolean {
    override fun invoke(): Boolean = true
}
