/*
 * Shows a help screen inflated from ChatWallpaperHelpBinding, which any activity can open with
 * openHelp. Tapping the icon image closes it.
 */
package com.valvobex.wallpaper.icon.ui

import android.app.Activity
import android.content.Intent
import androidx.viewbinding.ViewBinding
import app.databinding.ChatWallpaperHelpBinding
import com.valvobex.wallpaper.ui.base.BaseActivity

class ChatWallpaperHelpActivity : BaseActivity<ViewBinding>() {

    companion object {
        fun openHelp(activity: Activity) {
            activity.startActivity(Intent(activity, ChatWallpaperHelpActivity::class.java))
        }
    }

    override fun inflateBinding(): ViewBinding {
        return ChatWallpaperHelpBinding.inflate(layoutInflater)
    }

    override fun onPostInflate() {

    }

    /**
     * binding() is typed as a plain ViewBinding, so the cast to ChatWallpaperHelpBinding is needed
     * to reach iconImage.
     */
    override fun setupListeners() {
        (binding() as ChatWallpaperHelpBinding).iconImage.setOnClickListener{
            finish()
        }
    }
}
