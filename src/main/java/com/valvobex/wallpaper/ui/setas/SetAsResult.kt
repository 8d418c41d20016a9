/*
 * Pairs whether setting a wallpaper succeeded with whether a toast should show.
 */
package com.valvobex.wallpaper.ui.setas

data class SetAsResult(
  val success: Boolean,
  val showToast: Boolean
)
