/*
 * Keeps the user's DIY wallpaper list as one JSON string in Hawk storage, with an in-memory copy
 * in front of it. Reads use the copy and reach storage only while it is empty. The storage read
 * drops invalid entries and writes the trimmed list back. Insert and delete each edit a copy of
 * the list, then replace both the memory copy and the stored JSON. They share one mutex, so a call
 * that finds it held returns -1 instead of waiting.
 */
package com.valvobex.wallpaper.ui.diy.resource

import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.orhanobut.hawk.Hawk
import com.valvobex.wallpaper.WallpaperApplication
import com.valvobex.wallpaper.data.model.DiyWallpaperJsonDeserializer
import com.valvobex.wallpaper.data.model.DiyWallpaperJsonSerializer
import com.valvobex.wallpaper.data.model.diy.DiyWallpaper
import com.valvobex.wallpaper.data.model.diy.appendDiyWallpaperData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

const val DIY_WALLPAPER_LIST_KEY = "diy_wallpaper_list"

/** A static DIY whose image file is gone may be dropped from the list. */
fun mayDelete(wallpaper: DiyWallpaper): Boolean = !File(AppHelpers.filePathOf(wallpaper.imgUrl)).exists()

class DiyResourceImpl {
    // The list holds the DIY subclasses, which the type adapters write and read by their type.
    private val gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(DiyWallpaper::class.java, DiyWallpaperJsonSerializer())
            .registerTypeAdapter(DiyWallpaper::class.java, DiyWallpaperJsonDeserializer())
            .create()
    }
    @Transient
    private val lock = Any()
    private val mutex = Mutex()
    // Filled on the first non-empty read and replaced by each successful insert or delete; callers
    // only get copies of it.
    private val cachedWallpapers = ArrayList<DiyWallpaper>()

    // Hawk must be built before the get and put calls below.
    init {
        if (!Hawk.isBuilt()) {
            Hawk.init(WallpaperApplication.appContext).build()
        }
    }

    private suspend fun saveDiyWallpaperListToCache(list: MutableList<DiyWallpaper>) {
        withContext(Dispatchers.IO) {
            synchronized(lock) {
                Hawk.put(DIY_WALLPAPER_LIST_KEY, gson.toJson(list))
            }
        }
    }

    private suspend fun getCacheDiyList(): List<DiyWallpaper> = withContext(Dispatchers.IO) {
        synchronized(lock) {
            // A missing entry yields the empty default, and so an empty list.
            val json = Hawk.get(DIY_WALLPAPER_LIST_KEY, "")
            if (json.isEmpty()) {
                arrayListOf<DiyWallpaper>()
            } else {
                try {
                    val list: MutableList<DiyWallpaper>? =
                        gson.fromJson(json, object : TypeToken<MutableList<DiyWallpaper>>() {}.type)
                    if (list.isNullOrEmpty()) {
                        arrayListOf<DiyWallpaper>()
                    } else {
                        // Entries failing isValid are dropped and the trimmed list is saved back,
                        // so they are not parsed again.
                        list.filter {
                            it.isValid
                        }.also {
                            Hawk.put(DIY_WALLPAPER_LIST_KEY, gson.toJson(it))
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    arrayListOf<DiyWallpaper>()
                }
            }
        }
    }

    suspend fun queryAll(): ArrayList<DiyWallpaper> {
        // An empty cache is not treated as loaded, so an empty store is read again on each call.
        if (cachedWallpapers.isNotEmpty()) {
            return ArrayList(cachedWallpapers)
        }
        val list = getCacheDiyList()
        if (list.isNotEmpty()) {
            cachedWallpapers.clear()
            cachedWallpapers.addAll(list)
        }
        return ArrayList(cachedWallpapers)
    }

    suspend fun insert(index: Int, diyWallpaper: DiyWallpaper): Int {
        // A concurrent insert or delete makes this return -1 at once rather than queue behind it.
        if (mutex.isLocked) {
            return -1
        }

        mutex.withLock(lock) {
            val list = queryAll().toMutableList()
            // Removing any entry with the same name first makes an insert replace that entry
            // rather than duplicate it.
            val filter = { wallpaper: DiyWallpaper -> wallpaper.name == diyWallpaper.name }
            list.removeAll(filter)
            appendDiyWallpaperData(diyWallpaper)
            // -1 appends, 1 puts the wallpaper first, any other valid index inserts in place
            when (index) {
                1 -> list.add(0, diyWallpaper)
                -1 -> list.add(diyWallpaper)
                else -> {
                    // With [A, B, C], index 2 gives [A, B, D, C]. Index 5, or any index on an
                    // empty list, returns -1 and leaves the cache and store unchanged, since only
                    // the copy was edited.
                    if (index in list.indices) {
                        list.add(index, diyWallpaper)
                    } else {
                        return -1
                    }
                }
            }
            cachedWallpapers.clear()
            cachedWallpapers.addAll(list)
            saveDiyWallpaperListToCache(list)
        }
        return 1
    }

    suspend fun delete(): Int {
        if (mutex.isLocked) {
            return -1
        }

        mutex.withLock(lock) {
            val list = queryAll().toMutableList()
            // Only static wallpapers whose image file is gone are removed; live ones always stay.
            val filter = { wallpaper: DiyWallpaper ->
                if (wallpaper.isLiveWallpaper) false else mayDelete(wallpaper)
            }
            list.removeAll(filter)
            cachedWallpapers.clear()
            cachedWallpapers.addAll(list)
            saveDiyWallpaperListToCache(list)
        }
        // Returns 1 even when nothing was removed.
        return 1
    }
}
