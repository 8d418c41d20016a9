/*
 * Writes a file or a directory tree into a new zip archive. zipPath opens the output and hands the
 * source, or each direct child of a source directory, to addFileToZip. That method recurses into
 * directories and copies each file into an entry named by its path below the source.
 */
package com.valvobex.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipUtil {
    @JvmStatic
    fun zipPath(src: String, dest: String): Boolean {
        try {
            ZipOutputStream(FileOutputStream(File(dest))).use { out ->
                val fileToZip = File(src)
                if (fileToZip.isFile) {
                    addFileToZip(out, fileToZip, "")
                } else {
                    // The source directory gets no entry of its own, so dir/a.txt and
                    // dir/sub/b.txt become "a.txt" and "sub/b.txt". A missing source gives an
                    // empty archive.
                    val files = fileToZip.listFiles()
                    files?.forEach { file ->
                        addFileToZip(out, file, "")
                    }
                }
            }
            // true only means the output opened and closed; errors on single files are caught
            // inside addFileToZip.
            return true
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    fun addFileToZip(out: ZipOutputStream, fileToZip: File, parentPath: String) {
        try {
            if (fileToZip.isDirectory) {
                fileToZip.listFiles()?.forEach { file ->
                    addFileToZip(out, file, parentPath + fileToZip.name + "/")
                }
            } else {
                FileInputStream(fileToZip).use { fis ->
                    val entry = ZipEntry(parentPath + fileToZip.name)
                    out.putNextEntry(entry)
                    val buffer = ByteArray(4096)
                    var bytesRead: Int
                    while (fis.read(buffer).also { bytesRead = it } != -1) {
                        out.write(buffer, 0, bytesRead)
                    }
                    out.closeEntry()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
