/*
 * Holds the title and coin value of a daily check-in entry.
 */
package com.valvobex.wallpaper.ui.coins

class DailyCheckInItem(val title: String, val value: Int) : CoinsCenterItem
