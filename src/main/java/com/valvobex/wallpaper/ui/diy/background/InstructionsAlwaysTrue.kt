/*
 * A function object that returns true on every call and has no side effects.
 */
package com.valvobex.wallpaper.ui.diy.background

class InstructionsAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
