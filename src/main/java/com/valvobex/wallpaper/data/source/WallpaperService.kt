/*
 * Declares the Retrofit endpoints for wallpaper pages, single-resource lookup, server time and
 * user upload, each as a suspend call. Paged calls take an offset and a fetch size, with defaults
 * of 10, 20 or 30 depending on the endpoint.
 */
package com.valvobex.wallpaper.data.source

import com.valvobex.wallpaper.data.apimodel.ApiItemWrapper
import com.valvobex.wallpaper.data.apimodel.ApiResult
import com.valvobex.wallpaper.data.apimodel.ApiUploadResult
import com.valvobex.wallpaper.data.apimodel.ApiWallpaper
import com.valvobex.wallpaper.data.model.ServerTime

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

import okhttp3.MultipartBody

interface WallpaperService {

    @GET("/v1/api/wallpaperSuit/page/theme")
    suspend fun getThemes(@Query("offset") offset: Int, @Query("fetch_size") fetchSize: Int = 10): ApiResult<ApiWallpaper>

    @GET("/v1/api/wallpaper/page/{page_name}")
    suspend fun getWallpapers(
        @Path("page_name") pageName: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int = 20
    ): ApiResult<ApiWallpaper>


    /**
     * Uses the same path as getWallpapers, so the page name the caller passes decides what comes
     * back.
     */
    @GET("/v1/api/wallpaper/page/{page_name}")
    suspend fun getRecommendWallpapers(
        @Path("page_name") pageName: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int = 20
    ): ApiResult<ApiWallpaper>

    @GET("/v1/api/wallpaperSuit/homePage/{page_name}")
    suspend fun getMixResources(
        @Path("page_name") pageName: String,
        @Query("offset") offset: Int,
        @Query("fetch_size") fetchSize: Int = 30
    ): ApiResult<ApiWallpaper>

    @GET("/v1/api/wallpaper/resource/{resource_key}")
    suspend fun getWallpaper(@Path("resource_key") resourceKey: String): ApiResult<ApiItemWrapper>

    /**
     * Takes the full URL from the caller instead of a path, and returns ServerTime directly rather
     * than wrapped in ApiResult.
     */
    @GET
    suspend fun getServerTime(@Url url : String): ServerTime


    /**
     * With no leading slash, Retrofit resolves this path against the base URL's path. The other
     * endpoints start with a slash and resolve from the host root.
     */
    @Multipart
    @POST("v1/api/wallpaper/user/upload")
    suspend fun uploadWallpaper(
        @Part body: MutableList<MultipartBody.Part>
    ): ApiResult<ApiUploadResult>
}
