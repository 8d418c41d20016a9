/*
 * Loads a whole text resource into one String, either a raw resource by id or an asset by path.
 * Both methods read line by line through a BufferedReader. They turn I/O or lookup failures into a
 * RuntimeException whose message carries the id or name, so callers get either the full text or an
 * unchecked exception.
 */
package com.valvobex.util

import android.content.Context
import android.content.res.Resources
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ResourceReader {
    /**
     * Reads the raw text file.
     *
     * @param context        Android application [Context]
     * @param rawResourceId  the resource ID to be loaded
     * @return contents of the resource file with new line characters
     */
    @JvmStatic
    fun readRawResource(context: Context, rawResourceId: Int): String {
        val body = StringBuilder()
        try {
            val inputStream = context.resources.openRawResource(rawResourceId)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)

            var nextLine: String?
            while (bufferedReader.readLine().also { nextLine = it } != null) {
                body.append(nextLine)
                body.append('\n')
            }
        } catch (e: IOException) {
            throw RuntimeException("Could not open resource: $rawResourceId", e)
        } catch (nfe: Resources.NotFoundException) {
            throw RuntimeException("Resource not found: $rawResourceId", nfe)
        }
        return body.toString()
    }

    @JvmStatic
    fun readAssetText(context: Context, filename: String): String {
        val body = StringBuilder()

        try {
            val inputStream = context.assets.open(filename)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)

            var nextLine: String?
            while (bufferedReader.readLine().also { nextLine = it } != null) {
                body.append(nextLine)
                body.append('\n')
            }
        } catch (e: IOException) {
            throw RuntimeException("Could not open asset: $filename", e)
        } catch (nfe: Resources.NotFoundException) {
            throw RuntimeException("Resource not found: $filename", nfe)
        }

        return body.toString()
    }
}
