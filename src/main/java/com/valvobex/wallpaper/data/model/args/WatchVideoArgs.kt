package com.valvobex.wallpaper.data.model.args

import android.os.Bundle
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 描述 : 广告页面参数
 */
@Parcelize
data class WatchVideoArgs(
    val source:String,
    val balance: Int,
    val count: Int,
    val extraBundle: Bundle?
): Parcelable
