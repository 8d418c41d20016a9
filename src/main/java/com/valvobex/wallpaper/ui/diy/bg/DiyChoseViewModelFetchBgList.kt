package com.valvobex.wallpaper.ui.diy.bg

import com.valvobex.wallpaper.data.model.Multiple
import com.valvobex.wallpaper.data.model.diy.ChoseLocalPhoto
import com.valvobex.wallpaper.ui.diy.background.DiyChoseViewModel

/**
 * Posts true to mutableEvents, then builds the list: ChoseLocalPhoto first, then the repository's
 * contents for diyType, or nothing when those are null. It then posts false and the list. A
 * repository exception skips both later posts.
 */
internal suspend fun DiyChoseViewModel.fetchBgList(diyType: Int) {
    mutableEvents.postValue(true)
    val result = arrayListOf<Multiple>()
    result.add(ChoseLocalPhoto)
    result.addAll(repository.getConfigBgList(diyType).contents ?: listOf())
    mutableEvents.postValue(false)
    mutableLoading.postValue(result)
}
