/*
 * Wraps one value so getContentIfNotHandled returns it only on the first call and null afterwards,
 * while peekContent always returns it.
 */
package com.valvobex.wallpaper

// Event类用于页面之间的事件传递。
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false

    // 使用getContentIfNotHandled()获取内容，内容只会被处理一次
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
    // peekContent()中总是返回内容完整，即使已经被处理过了
    fun peekContent(): T = content
}
