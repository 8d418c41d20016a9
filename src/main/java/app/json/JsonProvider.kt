package app.json

/**
 * Holds the Gson that the anim wallpaper config is saved and read with.
 */
interface JsonProvider
