/*
 * Singleton native-ad view config for the unlocked view. It supplies the
 * ad_native_unlocked_view_max layout and R.id.adMedia as its media view.
 */
package com.valvobex.wallpaper.misc.ad;

import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R;

public final class UnlockedViewMaxAdType implements adconfig.NativeAdViewConfig {
    public static final UnlockedViewMaxAdType INSTANCE = new UnlockedViewMaxAdType();

    @Override
    public final int layoutId() {
        return R.layout.ad_native_unlocked_view_max;
    }

    /**
     * A real view id here, where several other configs return -1.
     */
    @Override
    public final int mediaViewId() {
        return R.id.adMedia;
    }

    /**
     * All six bind hooks are empty, so this config adds no view binding of its own.
     */
    @Override
    public final void bindCallToActionView() {
    }

    @Override
    public final void bindBodyView() {
    }

    @Override
    public final void bindTitleView() {
    }

    @Override
    public final void bindAdvertiserView() {
    }

    @Override
    public final void bindOptionsView() {
    }

    @Override
    public final void bindIconView() {
    }
}
