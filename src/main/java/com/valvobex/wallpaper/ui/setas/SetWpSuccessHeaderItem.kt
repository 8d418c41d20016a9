package com.valvobex.wallpaper.ui.setas

import com.valvobex.wallpaper.data.model.FeedItem

/** The first row of the set-success list: its header. */
object SetWpSuccessHeaderItem : FeedItem
