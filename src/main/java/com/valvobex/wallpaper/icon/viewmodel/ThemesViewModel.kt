/*
 * Loads a paged theme feed from WallpapersRepository into LiveData. Construction calls
 * loadInitial, which fills an empty feed while isLoadingLiveData is true. loadMore appends further
 * pages and keeps a FeedLoadingMore marker at the end while a page is fetched. Both read and
 * advance the shared nextOffset cursor through loadNewFeedItems.
 */
package com.valvobex.wallpaper.icon.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvobex.wallpaper.data.apimodel.toThemeItems
import com.valvobex.wallpaper.data.model.FeedLoadingMore
import com.valvobex.wallpaper.data.model.Result
import com.valvobex.wallpaper.data.source.WallpapersRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class ThemesViewModel(
    private val wallpapersRepository: WallpapersRepository
) : ViewModel() {

    private val _feedItems = MutableLiveData<List<Any>>()
    val feedItemsLiveData: LiveData<List<Any>> = _feedItems
    private val _isLoading = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoading
    private val _isLoadingMore = MutableLiveData<Boolean>()
    private val _loadError = MutableLiveData<Any>()
    val loadErrorLiveData: LiveData<Any> = _loadError
    private val _refreshState = MutableLiveData<Any>()
    val refreshStateLiveData: LiveData<Any> = _refreshState
    private val _navigationEvent = MutableLiveData<Any>()
    val navigationEventLiveData: LiveData<Any> = _navigationEvent

    // -1 means there are no more pages to load
    protected var nextOffset = 0

    init {
        loadInitial()
    }


    /**
     * Fetches 10 items from nextOffset. Any non-Success Result gives an empty list and keeps the
     * cursor, so the next loadMore asks for the same page again.
     */
    private suspend fun loadNewFeedItems(scope: CoroutineScope): List<Any> {
        val data = scope.async {
            wallpapersRepository.getThemes(nextOffset, 10)
        }.await()
        return when (data) {
            is Result.Success -> {
                // A request at 0 answered with offset 10 makes the next page start at 10. A null
                // offset sets -1, which stops loadMore.
                nextOffset = data.data.offset ?: -1
                data.data.sections?.toThemeItems() ?: emptyList()
            }

            else -> {
                emptyList()
            }
        }
    }

    protected fun loadInitial() {
        val content = _feedItems.value
        if (content.isNullOrEmpty()) {
            _isLoading.value = true
            viewModelScope.launch {
                _feedItems.value = loadNewFeedItems(this)
                _isLoading.value = false
            }
        }
    }

    fun loadMore() {
        // Returns while either load runs or after the last page, so this path starts no
        // overlapping fetch.
        if (_isLoading.value == true || _isLoadingMore.value == true || nextOffset == -1) {
            return
        }
        _isLoadingMore.value = true
        _feedItems.value?.let {
            if (it.isNotEmpty()) {
                _feedItems.value = it.plus(FeedLoadingMore)
            }
        }
        viewModelScope.launch {
            val newItems = loadNewFeedItems(this)
            // minus removes the first FeedLoadingMore, then the new page is appended. An empty
            // page just removes the marker.
            _feedItems.value = _feedItems.value.orEmpty().minus(FeedLoadingMore).plus(newItems)
            _isLoadingMore.value = false
        }
    }
}
