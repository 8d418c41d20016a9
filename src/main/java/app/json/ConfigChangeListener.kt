package app.json

/**
 * The live anim wallpaper engine, as WallpaperConfigStore keeps it to hand a newly saved config to.
 */
interface ConfigChangeListener
