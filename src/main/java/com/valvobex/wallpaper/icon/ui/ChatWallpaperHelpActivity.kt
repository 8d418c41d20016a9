package com.valvobex.wallpaper.icon.ui

import androidx.viewbinding.ViewBinding
import app.databinding.ChatWallpaperHelpBinding
import com.valvobex.wallpaper.ui.base.BaseActivity

/**
 * Static help screen whose only interaction is the close button.
 */
class ChatWallpaperHelpActivity : BaseActivity<ViewBinding>() {

    companion object {
    }

    override fun inflateBinding(): ViewBinding {
        return ChatWallpaperHelpBinding.inflate(layoutInflater)
    }

    override fun onPostInflate() {

    }

    /**
     * The cast holds only because inflateBinding returns a ChatWallpaperHelpBinding.
     */
    override fun setupListeners() {
        (binding() as ChatWallpaperHelpBinding).closeView.setOnClickListener{
            finish()
        }
    }
}
