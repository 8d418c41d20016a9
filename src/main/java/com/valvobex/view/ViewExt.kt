/*
 * Extensions that switch View visibility, fade views with ViewPropertyAnimator, toggle the host
 * activity's support action bar from a Fragment, and size a DialogFragment window by screen width.
 */
package com.valvobex.view

import android.view.View

// 不同的组合的显示Gone、Visibility、Invisibility功能
fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * visible wins over invisible: (true, any) gives VISIBLE, (false, true) gives INVISIBLE, (false,
 * false) gives GONE.
 */
fun View.visible(visible: Boolean, invisible: Boolean = false) {
    visibility = if (visible) View.VISIBLE else if (invisible) View.INVISIBLE else View.GONE
}

// 具有渐出功能的隐藏
fun View.goneWithFadeOut(value: Float = 0F, startDelay: Long = 0, duration: Long = 500, endAction: (() -> Unit)? = null) {
    // Only animates alpha toward value; visibility is left as it is, and endAction runs when the
    // animation ends.
    animate().alpha(value).setDuration(duration).setStartDelay(startDelay).withEndAction(endAction)
}

// 具有渐进功能的显示
fun View.showWithFadeIn(value: Float = 1F, startDelay: Long = 0, duration: Long = 500) {
    // Alpha is reset to 0 before the view is shown, so the fade starts from transparent.
    alpha = 0F
    show()
    animate().alpha(value).setDuration(duration).setStartDelay(startDelay)
}

fun androidx.fragment.app.Fragment.hideActionBar() {
    (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.hide()
}

fun androidx.fragment.app.Fragment.showActionBar() {
    (activity as? androidx.appcompat.app.AppCompatActivity)?.supportActionBar?.show()
}

/** Sets the dialog window's width to the given percent of the screen width. */
fun androidx.fragment.app.DialogFragment.setWidthPercent(percentage: Int) {
    // Multiplies before dividing in integer math: 1080 px at 80 gives 864, and at 33 gives
    // 35640/100 = 356.
    val width = resources.displayMetrics.widthPixels * percentage / 100
    dialog?.window?.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
}
