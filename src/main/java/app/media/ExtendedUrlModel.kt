/*
 * Keys Glide's cache by the url up to its first '?'; a url with no '?' is keyed by its whole
 * string.
 */
package app.media

import com.bumptech.glide.load.model.GlideUrl

/**
 * A network image url for Glide whose cache key leaves out the query, so a url that comes back
 * with other query parameters is still read from the cache.
 */
class ExtendedUrlModel(url: String) : GlideUrl(url) {
    override fun getCacheKey(): String = toStringUrl().substringBefore('?')
}
