/*
 * Guesses an image file's extension from its first three bytes. getFileExtension reads them,
 * bytesToHex turns them into hex, and the uppercased text is looked up in magicToExtension; an
 * unknown header or a read failure gives an empty result.
 */
package com.valvobex.util

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale

object FileTypeUtil {

    @JvmStatic
    fun bytesToHex(bytes: ByteArray): String {
        // Each byte becomes two lowercase hex digits, negative bytes as unsigned, so [0x89, 0x50,
        // 0x4E] gives "89504e".
        return if (bytes.isEmpty()) ""
        else StringBuilder().run {
            bytes.forEach { byte ->
                append("%02x".format(byte))
            }
            toString()
        }
    }

    @JvmField
    val magicToExtension = mapOf(
        "FFD8FF" to "jpg",
        "89504E" to "png",
        "474946" to "gif",
        "524946" to "webp",
        "000001" to "ico",
        "424D36" to "bmp",
        "00000A" to "tga",
        "49492A" to "tif"
    )

    @JvmStatic
    fun getFileExtension(f: File): String {
        var fis: FileInputStream? = null
        var res = ""
        try {
            fis = FileInputStream(f.path)
            //读取文件内容头的前3个字节。
            val buffer = ByteArray(3)
            fis.read(buffer, 0, buffer.size)
            // Uppercasing matches the map's key style, and Locale.ENGLISH keeps the letters A to F
            // unchanged whatever the device locale.
            val fileCode = bytesToHex(buffer).uppercase(Locale.ENGLISH)
            res = magicToExtension[fileCode]?: ""
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return res
    }
}
