/*
 * GLES20 helpers that must run on a thread with a current GL context. Shader programs are built
 * from two sources, with failures logged and returned as 0, and bitmaps are uploaded as textures.
 */
package com.valvobex.gl.util

import android.graphics.Bitmap
import android.opengl.GLES20
import android.opengl.GLUtils
import android.util.Log

private const val TAG = "GlUtils"

/** Compiles both shaders and links them into a program; 0 when either step fails. */
fun buildProgram(vertexSource: String, fragmentSource: String): Int {
    val vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource)
    val fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource)
    // Returns 0 before any program is created if either shader failed to compile; 0 is never a
    // valid GL object name.
    if (vertexShader == 0 || fragmentShader == 0) return 0
    val program = GLES20.glCreateProgram()
    GLES20.glAttachShader(program, vertexShader)
    GLES20.glAttachShader(program, fragmentShader)
    GLES20.glLinkProgram(program)
    val status = IntArray(1)
    GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0)
    // The shaders are no longer needed once linked into the program.
    GLES20.glDeleteShader(vertexShader)
    // While attached, the deleted shaders are only flagged, and GL frees them together with the
    // program.
    GLES20.glDeleteShader(fragmentShader)
    if (status[0] != GLES20.GL_TRUE) {
        Log.e(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program))
        GLES20.glDeleteProgram(program)
        return 0
    }
    return program
}

private fun loadShader(type: Int, source: String): Int {
    val shader = GLES20.glCreateShader(type)
    // trimIndent strips the common leading indentation, so sources written as indented raw strings
    // compile the same.
    GLES20.glShaderSource(shader, source.trimIndent())
    GLES20.glCompileShader(shader)
    val status = IntArray(1)
    GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0)
    if (status[0] != GLES20.GL_TRUE) {
        Log.e(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader))
        GLES20.glDeleteShader(shader)
        return 0
    }
    return shader
}

/** Uploads the bitmap to a new linear, edge-clamped 2D texture and returns its id. */
fun loadTexture(bitmap: Bitmap): Int {
    val ids = IntArray(1)
    GLES20.glGenTextures(1, ids, 0)
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0])
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)
    // Only level 0 is uploaded and no mipmaps are built, which the GL_LINEAR min filter does not
    // need. The texture stays bound to the active unit after return.
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0)
    return ids[0]
}
