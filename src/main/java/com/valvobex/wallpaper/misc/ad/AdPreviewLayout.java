package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

import adconfig.NativeAdViewConfig;

// The preview ad layout. The converter and point parser that the shrunk build merged into this class
// are in LibraryInternals.java.
public final class AdPreviewLayout implements NativeAdViewConfig {
    /**
     * Three separate instances, one per role the class had.
     */
    public static final AdPreviewLayout INSTANCE = new AdPreviewLayout();
    public static final AdPreviewLayout CONVERTER_INSTANCE = new AdPreviewLayout();
    public static final AdPreviewLayout PARSER_INSTANCE = new AdPreviewLayout();

    /**
     * All ad callbacks are empty; this config only supplies layout ids.
     */
    @Override
    public void bindTitleView() {

    }

    @Override
    public void bindBodyView() {

    }

    @Override
    public void bindIconView() {

    }

    @Override
    public void bindCallToActionView() {

    }

    @Override
    public void bindAdvertiserView() {

    }

    @Override
    public int layoutId() {
        return R.layout.ad_preview;
    }

    @Override
    public int mediaViewId() {
        // -1 stands for no media view in this layout.
        return -1;
    }

    @Override
    public void bindOptionsView() {

    }
}
