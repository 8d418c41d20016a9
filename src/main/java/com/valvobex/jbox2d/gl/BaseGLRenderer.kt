/*
 * Draws a textured background quad and a list of textured elements with OpenGL ES 2.0 under an
 * orthographic projection, and leaves element placement to subclasses through getTransform. Other
 * threads hand over work by setting backgroundBitmap or filling elements and raising the matching
 * dirty flag. onDrawFrame then uploads the textures on the render thread and clears the flags. The
 * elements list is the lock shared by the upload, the draw loop and releaseElements. Each quad is
 * drawn by first calling applyModelTransform, which writes the shared mvpMatrix that the following
 * glUniformMatrix4fv reads, so the two calls must stay paired.
 */
package com.valvobex.jbox2d.gl

import android.graphics.Bitmap
import android.graphics.Color
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import geometry.Transform2
import mesh.QuadMesh
import shader.ShaderProgram
import model.ShapedBitmap
import com.valvobex.gl.util.loadTexture
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

abstract class BaseGLRenderer : GLSurfaceView.Renderer {

    protected var viewWidth: Int = 0
    protected var viewHeight: Int = 0
    /**
     * Width over height of the view; onDrawFrame derives the projection spans from it when placing
     * elements.
     */
    private var aspectRatio: Float = 0F

    internal var backgroundProgram: ShaderProgram? = null
    internal var elementProgram: ShaderProgram? = null

    /**
     * RGB components in 0..1; they reach GL only in onSurfaceCreated, so a later change shows
     * after the surface is recreated.
     */
    var clearColor = floatArrayOf(0F, 0F, 0F)

    /**
     * Zero means no background texture, and the background draw is skipped.
     */
    internal var backgroundTexture: Int = 0
    /**
     * Bitmap width over height, used as the quad's x scale against a y scale of 1 so the image
     * keeps its proportions.
     */
    private var backgroundAspect: Float = 0F
    var backgroundBitmap: Bitmap? = null
    var backgroundDirty = false

    val elements: MutableList<ShapedBitmap> = mutableListOf()
    var elementsDirty = false

    private val projectionMatrix = FloatArray(16)
    private val modelMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)

    private val backgroundQuad = QuadMesh()
    private val elementQuad = QuadMesh()

    /**
     * onDrawFrame scales the returned x and y so that ±1 reaches the projection edges; degrees
     * rotate the element about its centre.
     */
    abstract fun getTransform(element: ShapedBitmap): Transform2

    /**
     * Recycles every bitmap, deletes each uploaded texture and resets its id to 0, then empties
     * the list, all under the elements lock so no upload or draw runs in between.
     */
    open fun releaseElements() {
        synchronized(elements) {
            elements.forEach {
                it.bitmap.recycle()
                if (it.textureId != 0) {
                    GLES20.glDeleteTextures(1, intArrayOf(it.textureId), 0)
                    it.textureId = 0
                }
            }
            elements.clear()
        }
    }

    fun setBackgroundColor(bgColor: String) {
        // Falls back to black when the color string cannot be parsed
        val color = try {
            Color.parseColor(bgColor)
        } catch (e: Exception) {
            Color.BLACK
        }
        // Components are scaled to 0..1; for example "#FF8000" gives 1, about 0.502 and 0.
        clearColor = floatArrayOf(Color.red(color) / 255F, Color.green(color) / 255F, Color.blue(color) / 255F)
    }

    final override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // The clear alpha is 0, and the color is read from clearColor only at surface creation.
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], 0F)
        GLES20.glEnable(GLES20.GL_BLEND)
        // Source ONE with ONE_MINUS_SRC_ALPHA blends textures whose colors are premultiplied by
        // alpha.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)
        // Both programs are built here because they need the new GL context, and each surface
        // creation replaces them.
        backgroundProgram = ShaderProgram()
        elementProgram = ShaderProgram()
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height
        aspectRatio = width.toFloat() / height

        // The longer side spans ±1 and the shorter side ±ratio, so units are square; 1080x1920
        // gives ratio 0.5625, x in ±0.5625 and y in ±1.
        val ratio: Float = if (width < height) aspectRatio else height.toFloat() / width
        if (width < height) {
            Matrix.orthoM(projectionMatrix, 0, -ratio, ratio, -1F, 1F, -1f, 1f)
        } else {
            Matrix.orthoM(projectionMatrix, 0, -1F, 1F, -ratio, ratio, -1f, 1f)
        }
    }

    override fun onDrawFrame(glUnused: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        // The new background is uploaded on the render thread; a null bitmap sets the texture to
        // 0, which hides the background.
        if (backgroundDirty) {
            val bitmap = backgroundBitmap
            backgroundAspect = if (bitmap == null) 0F else bitmap.width.toFloat() / bitmap.height
            backgroundTexture = if (bitmap == null) 0 else loadTexture(bitmap)
            backgroundDirty = false
        }
        synchronized(elements) {
            if (elementsDirty) {
                elements.forEach {
                    // Recycled bitmaps and elements that already have a texture are skipped, so
                    // only new elements are uploaded.
                    if (!it.bitmap.isRecycled && it.textureId == 0) {
                        it.textureId = loadTexture(it.bitmap)
                    }
                }
                elementsDirty = false
            }
        }

        if (backgroundTexture != 0) {
            // Centred and unrotated, with height 1 and width equal to the bitmap aspect.
            applyModelTransform(0F, 0F, 0F, backgroundAspect, 1F)

            backgroundProgram?.let { program ->
                GLES20.glUseProgram(program.programId)
                GLES20.glUniformMatrix4fv(program.mvpMatrixHandle, 1, false, mvpMatrix, 0)
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, backgroundTexture)
                GLES20.glUniform1i(program.textureHandle, 0)

                backgroundQuad.vertexBuffer.bindVertexBuffer(
                    0,
                    program.positionHandle,
                )
                backgroundQuad.vertexBuffer.bindVertexBuffer(
                    2,
                    program.texCoordHandle,
                )
                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6)
            }
        }

        synchronized(elements) {
            elements.forEach {
                if (it.textureId != 0) {
                    val scale = it.scale
                    val transform = getTransform(it)
                    // Pixel height over view height sets the element's height, and its width
                    // follows from scale.
                    val height = it.height / viewHeight
                    val width = height * scale

                    // A transform x of +-1 puts the centre at +-(half x span - width), and y puts
                    // it at +-(half y span - height), the spans being those of the projection.
                    // For example, aspect 0.5625 with width 0.2 and x = 1 gives 0.3625.
                    val spanX = if (aspectRatio < 1F) aspectRatio else 1F
                    val spanY = if (aspectRatio < 1F) 1F else 1F / aspectRatio
                    transform.apply {
                        applyModelTransform(
                            x = x * (spanX - width),
                            y = (spanY - height) * y,
                            degrees = degrees,
                            scaleX = width,
                            scaleY = height
                        )
                    }
                    elementProgram?.let { program ->
                        GLES20.glUseProgram(program.programId)
                        GLES20.glUniformMatrix4fv(
                            program.mvpMatrixHandle,
                            1,
                            false,
                            mvpMatrix,
                            0,
                        )

                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, it.textureId)
                        GLES20.glUniform1i(program.textureHandle, 0)

                        elementQuad.vertexBuffer.bindVertexBuffer(
                            0,
                            program.positionHandle,
                        )
                        elementQuad.vertexBuffer.bindVertexBuffer(
                            2,
                            program.texCoordHandle,
                        )
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 6)
                    }
                }
            }
        }
    }


    /**
     * The matrices apply right to left, so a vertex is scaled, then rotated about the origin, then
     * translated; the projection is applied last into mvpMatrix.
     */
    protected fun applyModelTransform(
        x: Float,
        y: Float,
        degrees: Float,
        scaleX: Float,
        scaleY: Float,
    ) {
        Matrix.setIdentityM(modelMatrix, 0)
        Matrix.translateM(modelMatrix, 0, x, y, 0F)
        Matrix.rotateM(modelMatrix, 0, degrees, 0F, 0F, 1F)
        Matrix.scaleM(modelMatrix, 0, scaleX, scaleY, 1F)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, modelMatrix, 0)
    }
}
