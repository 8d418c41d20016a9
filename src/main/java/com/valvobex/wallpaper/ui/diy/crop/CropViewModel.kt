/*
 * Loads crop shapes from raw SVG resources into Path objects on the IO dispatcher and publishes
 * them through shapes, in the same order as shapeResIds. If shapeResIds is unset when
 * fetchSvgShape runs, the lateinit access throws inside the try and an empty list is published.
 * Each call replaces the previous value.
 */
package com.valvobex.wallpaper.ui.diy.crop

import android.app.Application
import android.content.res.Resources
import android.graphics.Path
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valvobex.wallpaper.WallpaperApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xml.sax.InputSource
import javax.xml.parsers.SAXParserFactory
import svg.SvgPathHandler

class CropViewModel(application: Application) : AndroidViewModel(application) {
    lateinit var shapeResIds: List<Int>
    private val mutableShapes = MutableLiveData<List<Path>>()
    val shapes: LiveData<List<Path>> = mutableShapes

    fun fetchSvgShape() {
        viewModelScope.launch {
            val resources = getApplication<WallpaperApplication>().resources
            val shapePaths = getCropShapePaths(resources)
            // This assignment runs back on the main dispatcher of viewModelScope once the IO work
            // returns, so setting value directly is allowed.
            mutableShapes.value = shapePaths
        }
    }

    private suspend fun getCropShapePaths(resources: Resources): List<Path> = withContext(Dispatchers.IO) {
        try {
            shapeResIds.map {
                val stream = resources.openRawResource(it)
                val path: Path? = try {
                    // A fresh parser is built per resource, and SvgPathHandler fills shapePath
                    // from the SAX events of that one stream.
                    val xmlReader = SAXParserFactory.newInstance().newSAXParser().xmlReader
                    Path().also { shapePath ->
                        xmlReader.contentHandler = SvgPathHandler(shapePath)
                        xmlReader.parse(InputSource(stream))
                    }
                } catch (e: Exception) {
                    null
                }
                // A shape that fails to parse makes the whole result empty.
                path!!
            }
        } catch (exception: Exception) {
            // Any failure, including a null path above, ends with the stack trace printed and an
            // empty list.
            exception.printStackTrace()
            emptyList()
        }
    }
}
