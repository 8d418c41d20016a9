/*
 * Wraps an operation's outcome as Success with data, as Error with an exception, or as the Loading
 * singleton. toString names the case that holds.
 */
package com.valvobex.wallpaper.data.model

sealed class Result<out R> {

    data class Success<out T>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
    object Loading : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            Loading -> "Loading"
        }
    }
}
