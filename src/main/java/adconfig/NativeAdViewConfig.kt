/*
 * Supplies the resource ids and the per-asset hooks from which a MAX native ad view is assembled.
 */
package adconfig

/**
 * The layout of a MAX native ad and its media view (-1 for none); each bind hook runs before the
 * matching asset view is given to the view binder.
 */
interface NativeAdViewConfig {
    fun layoutId(): Int

    fun mediaViewId(): Int

    fun bindCallToActionView()

    fun bindBodyView()

    fun bindTitleView()

    fun bindAdvertiserView()

    fun bindOptionsView()

    fun bindIconView()
}
