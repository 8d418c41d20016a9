/*
 * Stores two wallpaper asset names, one for the installed wallpaper and one for the preview, as
 * Java-serialized strings in files under the app's private saved_objects directory. Setters either
 * write through saveObject or, for a blank value, delete the file. Getters read through
 * loadObject, so a missing or unreadable file yields null.
 */
package com.unity3d.player

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * Assets are stored as object files named by the pref keys. Clearing one deletes the file with that key
 * name in the private "saved_objects" directory.
 */
class UnityWallpaperSetting {
    companion object {
        private const val PREF_CURRENT_WALLPAPER_ASSET = "pref_current_wallpaper_asset"
        private const val PREF_PREVIEW_WALLPAPER_ASSET = "pref_preview_wallpaper_asset"
        /**
         * Name of a shared preferences table that only the preview clear method touches.
         */
        private const val TABLE_NAME = "unity_wallpaper_setting"

        fun setCurrentWallpaperAsset(context: Context, asset: String?) {
            when {
                // A null or blank name clears the stored value instead of saving it, so the getter
                // returns null afterwards.
                asset == null || asset.isBlank() -> {
                    val dir = File(context.getDir("saved_objects", Context.MODE_PRIVATE), PREF_CURRENT_WALLPAPER_ASSET)
                    if (dir.exists() && dir.isFile) dir.delete()
                }
                else -> {
                    saveObject(context, PREF_CURRENT_WALLPAPER_ASSET, asset)
                }
            }
        }

        fun getCurrentWallpaperAsset(context: Context): String? {
            return loadObject(context, String::class.java, PREF_CURRENT_WALLPAPER_ASSET)
        }

        fun setPreviewWallpaperAsset(context: Context, asset: String) {
            when {
                // Unlike the current-asset setter, this one takes a non-null name; a blank name
                // deletes the preview file.
                asset.isBlank() -> {
                    val dir = File(context.getDir("saved_objects", Context.MODE_PRIVATE), PREF_PREVIEW_WALLPAPER_ASSET)
                    if (dir.exists() && dir.isFile) dir.delete()
                }
                else -> {
                    saveObject(context, PREF_PREVIEW_WALLPAPER_ASSET, asset)
                }
            }
        }

        fun getPreviewWallpaperAsset(context: Context): String? {
            return loadObject(context, String::class.java, PREF_PREVIEW_WALLPAPER_ASSET)
        }

        private fun saveObject(context: Context, key: String, value: java.io.Serializable) {
            // Each save overwrites the whole file with one serialized object; use closes the
            // stream even if writing throws, and a write failure reaches the caller.
            ObjectOutputStream(File(context.getDir("saved_objects", Context.MODE_PRIVATE), key).outputStream()).use {
                it.writeObject(value)
            }
        }

        /** Null when nothing is saved under the key or it cannot be read as [type]. */
        private fun <T> loadObject(context: Context, type: Class<T>, key: String): T? {
            val file = File(context.getDir("saved_objects", Context.MODE_PRIVATE), key)
            if (!file.isFile) return null
            return try {
                // type.cast throws when the stored object is of another class, and the catch turns
                // that into null, the same as for a corrupt file.
                ObjectInputStream(file.inputStream()).use { type.cast(it.readObject()) }
            } catch (e: Exception) {
                null
            }
        }

        fun clearPreviewWallpaperAsset(context: Context) {
            // This removes the key from shared preferences and the "saved_objects" file that the
            // setter writes and deletes.
            context.getSharedPreferences(TABLE_NAME, Context.MODE_PRIVATE).edit().remove(PREF_PREVIEW_WALLPAPER_ASSET).apply()
            val file = File(context.getDir("saved_objects", Context.MODE_PRIVATE), PREF_PREVIEW_WALLPAPER_ASSET)
            if (file.exists() && file.isFile) file.delete()
        }
    }
}
