/*
 * by lazy builds the client once, on first access, under lazy's default synchronisation; connect
 * allows 15 s, read 30 s and write 60 s.
 */
package com.valvobex.wallpaper.data.source.remote

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/** The one HTTP client of the app's API calls. */
object OkHttpClientFactory {
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build()
    }
}
