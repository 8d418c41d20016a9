/*
 * Keeps one map, shared by the whole process, from string keys to values of any type, with typed
 * reads that fall back to a default.
 */
package holder

/**
 * The one static store that screens hand their arguments through (the callers name it in several
 * ways): a value is put under a key before a screen starts and read there.
 */
object DataHolder {
    /**
     * Every direct access to this map goes through a synchronized member, so puts and reads from
     * different threads do not interleave.
     */
    private val values = HashMap<String, Any?>()

    @JvmStatic
    @Synchronized
    fun put(value: Any?, key: String) {
        values[key] = value
    }

    @JvmStatic
    @Synchronized
    fun get(key: String): Any? = values[key]

    /** The value under [key] when it is a [T], else [default]; with [remove] the key is dropped. */
    inline fun <reified T> get(default: T, key: String, remove: Boolean = false): T {
        val value = if (remove) remove(key) else get(key)
        // A value of another type, a stored null or an absent key all give default: with 5 under a
        // key, getString returns its default. The inline form cannot be called from Java, which
        // uses the typed getters.
        return value as? T ?: default
    }

    @JvmStatic
    fun getString(key: String, default: String): String = get(default, key)

    @JvmStatic
    fun getInt(key: String, default: Int): Int = get(default, key)

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = get(default, key)

    @JvmStatic
    @Synchronized
    fun remove(key: String): Any? = values.remove(key)

    @JvmStatic
    @Synchronized
    fun clear() = values.clear()
}
