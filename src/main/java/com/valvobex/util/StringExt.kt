/*
 * String helpers for checking header values and hashing text. md5 and sha1 digest the string's
 * UTF-8 bytes and pass the digest to toHex for lowercase hex. They return an empty string for null
 * or empty input, or when the algorithm is unavailable.
 */
package com.valvobex.util

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Returns `false` if any character is a control character or outside the ASCII range.
 */
fun String.isValidHeader(): Boolean {
    run {
        var index = 0
        val length = this.length
        while (index < length) {
            val c = this[index]
            // Codes 31 and below are rejected, and so is 127 and above. A tab (9) fails, while '~'
            // (126) passes.
            if (c.toInt() <= 31 || c.toInt() >= 127) {
                return false
            }
            index++
        }
    }
    return true
}

fun String?.md5(): String {
    if (this.isNullOrEmpty()) return ""
    return try {
        toHex(MessageDigest.getInstance("MD5").digest(toByteArray()))
    } catch (ex: NoSuchAlgorithmException) {
        ""
    }
}

fun String?.sha1(): String {
    if (this.isNullOrEmpty()) return ""
    return try {
        toHex(MessageDigest.getInstance("SHA-1").digest(toByteArray()))
    } catch (ex: NoSuchAlgorithmException) {
        ""
    }
}

fun toHex(bytes: ByteArray?): String {
    if (bytes == null || bytes.isEmpty()) {
        return ""
    }
    val r = StringBuffer()
    for (b in bytes) {
        // Masking turns a negative byte such as -1 into 255 ("ff"). A value below 16 gets a
        // leading zero so each byte gives two digits, and 5 becomes "05".
        var intVal = b.toInt() and 0xff
        if (intVal < 0x10) {
            r.append("0")
        }
        r.append(Integer.toHexString(intVal))
    }
    return r.toString()
}
