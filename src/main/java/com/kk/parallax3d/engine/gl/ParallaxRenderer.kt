/*
 * Draws a layered parallax image with OpenGL ES 2.0, each layer being one full-view quad textured
 * from a bitmap and shifted by device rotation. Bitmaps are queued under locks into sparse arrays
 * keyed by layer index. On the GL thread, the first frame after needUpdate() turns them into
 * textures and drops the bitmaps. onSurfaceChanged builds the view-projection matrix and the
 * translation ratios, and onSurfaceCreated builds the shader program and vertex attributes.
 * onDrawFrame then draws the layers in list order: non-static layers move by a model translation,
 * and masked layers are also displaced per pixel in the fragment shader.
 */
package com.kk.parallax3d.engine.gl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.SparseArray
import android.util.SparseIntArray
import com.kk.orientationprovider.RotationAsker
import com.kk.parallax3d.model.Layer
import com.kk.parallax3d.model.ParallaxImage
import com.kk.parallax3d.model.Power
import app.size.Resolution
import com.valvobex.gl.util.buildProgram
import com.valvobex.gl.util.loadTexture
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

internal class ParallaxRenderer(context: Context, private val rotationAsker: RotationAsker) : GLSurfaceView.Renderer {

    private val viewResolution = Resolution(0, 0)

    private val viewRatio = PointF(0f, 0f)
    /**
     * Each side's share of the larger side scaled by 1.28; e.g. 1080x1920 gives 1080/2457.6 ≈
     * 0.439 and 1920/2457.6 = 0.78125, and offsets are scaled by one minus these.
     */
    private val translationRatio = PointF(0f, 0f)

    /**
     * modelMatrix and mvpMatrix are scratch space reused for every layer, so the array returned by
     * applyTranslateMatrix must be consumed before the next call.
     */
    private val modelMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)
    private val projectionMatrix = FloatArray(16)
    private val viewProjectionMatrix = FloatArray(16)
    private val mvpMatrix = FloatArray(16)


    /**
     * Replaced whole by onImage; with blending on, later layers in this list are drawn over
     * earlier ones.
     */
    private var imageLayers = listOf<Layer>()
    /**
     * Red, green and blue in 0..1, read only in onSurfaceCreated, so a new image's colour shows
     * only once the surface is created again.
     */
    private var backgroundColorValues = floatArrayOf(0f, 0f, 0f)

    /**
     * Bitmaps waiting for upload, keyed by layer index; emptied after each upload.
     */
    private val bitmapLayers = SparseArray<Bitmap>()
    private val bitmapLayerMasks = SparseArray<Bitmap>()
    /**
     * GL texture names keyed by layer index; a missing key reads as 0, which onDrawFrame treats as
     * no texture.
     */
    private val bitmapLayerTextures = SparseIntArray()
    private val bitmapLayerMaskTextures = SparseIntArray()

    /**
     * Replaced as a whole array, never changed in place, so a frame reads one consistent pair.
     */
    private var rotation = floatArrayOf(0f, 0f)

    init {
        rotationAsker.setOrientation(context.resources.configuration.orientation)
        rotationAsker.setOnRotation {
            rotation = it
        }
    }

    /**
     * Set from any caller, read and cleared only in onDrawFrame on the GL thread.
     */
    private var needUpdate = false

    fun needUpdate() {
        needUpdate = true
    }

    fun addBitmapLayer(index: Int, bitmap: Bitmap) {
        synchronized(bitmapLayers) {
            bitmapLayers.put(index, bitmap)
        }
    }

    fun addBitmapLayerMask(index: Int, bitmap: Bitmap) {
        synchronized(bitmapLayerMasks) {
            bitmapLayerMasks.put(index, bitmap)
        }
    }

    fun clearBitmaps() {
        synchronized(bitmapLayers) {
            bitmapLayers.clear()
        }
        synchronized(bitmapLayerMasks) {
            bitmapLayerMasks.clear()
        }
    }

    /**
     * Calls GLES20, so it needs the GL thread with a current context; clearing afterwards makes
     * every later lookup return 0, so the layers are skipped until new textures load.
     */
    fun deleteTextures() {
        synchronized(bitmapLayerTextures) {
            bitmapLayerTextures.size().let { count ->
                if (count > 0) {
                    for (i in 0 until count) {
                        GLES20.glDeleteTextures(1, intArrayOf(bitmapLayerTextures.valueAt(i)), 0)
                    }
                }
            }
            bitmapLayerTextures.clear()
        }

        synchronized(bitmapLayerMaskTextures) {
            bitmapLayerMaskTextures.size().let { count ->
                if (count > 0) {
                    for (i in 0 until count) {
                        GLES20.glDeleteTextures(1, intArrayOf(bitmapLayerMaskTextures.valueAt(i)), 0)
                    }
                }
            }
            bitmapLayerMaskTextures.clear()
        }
    }

    /**
     * Zero rotation puts every layer back at rest until the callback delivers a new value.
     */
    fun pause() {
        rotation = floatArrayOf(0f, 0f)
    }

    /**
     * Deletes GL objects, so it must run on the GL thread.
     */
    fun destroy() {
        clearBitmaps()
        GLES20.glDeleteProgram(program)
        deleteTextures()
    }

    /**
     * Takes the texture lock before the bitmap lock, the same order in both passes. A recycled
     * bitmap is skipped, leaving its layer undrawn.
     */
    private fun loadTextures() {
        synchronized(bitmapLayerTextures) {
            synchronized(bitmapLayers) {
                bitmapLayers.size().let { count ->
                    if (count > 0) {
                        for (i in 0 until count) {
                            val key = bitmapLayers.keyAt(i)
                            val bitmap = bitmapLayers.valueAt(i)
                            if (!bitmap.isRecycled) {
                                bitmapLayerTextures.put(key, loadTexture(bitmap))
                            }
                        }
                    }
                }
            }
        }
        synchronized(bitmapLayerMaskTextures) {
            synchronized(bitmapLayerMasks) {
                bitmapLayerMasks.size().let { count ->
                    if (count > 0) {
                        for (i in 0 until count) {
                            val key = bitmapLayerMasks.keyAt(i)
                            val bitmap = bitmapLayerMasks.valueAt(i)
                            if (!bitmap.isRecycled) {
                                bitmapLayerMaskTextures.put(key, loadTexture(bitmap))
                            }
                        }
                    }
                }
            }
        }
        // The bitmaps are dropped once uploaded, so a later needUpdate() without new bitmaps
        // deletes the textures and loads none, leaving every layer blank.
        clearBitmaps()
    }

    override fun onDrawFrame(gl: GL10) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)

        // Runs the rotation source's optional per-frame hook when it has one.
        rotationAsker.needRotation?.let { it() }

        // Deleting before loading frees the old textures and keeps layers missing from the new
        // image from drawing stale content.
        if (needUpdate) {
            deleteTextures()
            loadTextures()
            needUpdate = false
        }

        imageLayers.forEach { layer ->
            synchronized(bitmapLayerTextures) {
                bitmapLayerTextures.get(layer.index).let { texture ->
                    if (texture != 0) {
                        GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture)
                        GLES20.glUniform1i(inputImageTextureUniform, 0)
                        // Zero displacement by default, so unmasked layers sample undisplaced even
                        // while a mask from an earlier layer is still bound to unit 1.
                        GLES20.glUniform2f(gyroUniform, 0f, 0f)

                        synchronized(bitmapLayerMaskTextures) {
                            bitmapLayerMaskTextures.get(layer.index).let { mask ->
                                if (mask != 0) {
                                    // Needs both an uploaded mask texture and a mask on the layer.
                                    // Displacement is in texture units, scaled in the shader by
                                    // the mask's green channel; e.g. rotation 0.2, ratio 0.439 and
                                    // power 1 give 0.2*0.561*1*0.5 ≈ 0.056.
                                    layer.mask?.let { m ->
                                        GLES20.glActiveTexture(GLES20.GL_TEXTURE1)
                                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mask)
                                        GLES20.glUniform1i(maskTextureUniform, 1)

                                        GLES20.glUniform2fv(gyroUniform, 1, FloatBuffer.wrap(floatArrayOf(rotation[0] * (1f - translationRatio.x) * m.power.x * 0.5f, rotation[1] * (1f - translationRatio.y) * m.power.y * 0.5f)))
                                    }
                                }
                            }
                        }

                        // Static layers use the shared view-projection unchanged and ignore
                        // rotation.
                        GLES20.glUniformMatrix4fv(locationMatrixUniform, 1, false, if (layer.static) viewProjectionMatrix else applyTranslateMatrix(viewProjectionMatrix, rotation, layer.power), 0)
                        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
                    }
                }
            }
        }
    }

    /**
     * Offsets are in quad units, where the quad spans -1..1. Y is negated here but not for the
     * shader's gyro, because texture v runs opposite to clip-space y. E.g. rotation (0.2, 0.1),
     * ratios (0.439, 0.781) and power 1 give x ≈ 0.056 and y ≈ -0.011.
     */
    private fun applyTranslateMatrix(vpMatrix: FloatArray, rotation: FloatArray, translation: Power): FloatArray =
            Matrix.setIdentityM(modelMatrix, 0).run {
                val x = rotation[0] * (1f - translationRatio.x) * translation.x * 0.5f
                val y = -rotation[1] * (1f - translationRatio.y) * translation.y * 0.5f
                Matrix.translateM(modelMatrix, 0, x, y, 0f)
                Matrix.multiplyMM(mvpMatrix, 0, vpMatrix, 0, modelMatrix, 0)
                mvpMatrix
            }


    fun onImage(image: ParallaxImage) {
        clearBitmaps()
        needUpdate()
        // Any parse failure falls back to black.
        val color = try {
            Color.parseColor(image.backgroundColor)
        } catch (e: Exception) {
            Color.BLACK
        }

        backgroundColorValues = floatArrayOf(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f)
        imageLayers = image.layers
    }

    override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)

        viewResolution.set(width, height)

        // At the quad's distance of 6 the visible half-extent equals translationRatio, e.g. 1/1.28
        // ≈ 0.78 on the larger side. The quad (half-size 1) therefore overflows the view by 1 -
        // ratio on each side, and the image is cropped to the view's aspect.
        val screenRatio = 1.28f

        val maxScreenResolution = viewResolution.max * screenRatio

        val oneTranslateX = viewResolution.width / maxScreenResolution
        val oneTranslateY = viewResolution.height / maxScreenResolution
        translationRatio.set(oneTranslateX, oneTranslateY)

        val camera = 6.0f

        // Dividing by camera gives the frustum half-extents at the near plane (distance 1), which
        // grow sixfold by the quad's plane.
        val viewPortRatio = (viewResolution.max * camera * screenRatio)
        viewRatio.set(viewResolution.width / viewPortRatio, viewResolution.height / viewPortRatio)

        Matrix.frustumM(projectionMatrix, 0, -viewRatio.x, viewRatio.x, -viewRatio.y, viewRatio.y, 1f, camera)
        Matrix.setLookAtM(viewMatrix, 0,
                0f, 0f, camera,
                0f, 0f, 0f,
                0f, 1f, 0f)

        // View-projection is projection times view, computed once per size change and reused for
        // every layer.
        Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
    }

    /**
     * Client-side arrays must be direct and in native byte order; 4 bytes per float.
     */
    private val vertexCoordinateBuffer: FloatBuffer = ByteBuffer
        .allocateDirect(VERTEX_COORDINATE.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(VERTEX_COORDINATE)

    private val textureCoordinateBuffer: FloatBuffer = ByteBuffer
        .allocateDirect(TEXTURE_COORDINATE.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(TEXTURE_COORDINATE)

    /**
     * Runs again if the context is recreated, rebuilding the program, locations and attribute
     * pointers. The clear alpha is 0.
     */
    override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
        GLES20.glClearColor(
                backgroundColorValues[0],
                backgroundColorValues[1],
                backgroundColorValues[2],
                0.0f
        )

        GLES20.glEnable(GLES20.GL_BLEND)

        // This blend adds the source colour unscaled, so it assumes texture colours already
        // multiplied by alpha; fully transparent fragments are discarded in the shader.
        GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        program = buildProgram(
            """
                attribute vec4 position;
                uniform mat4 locationMatrix;
                attribute vec2 inputTextureCoordinate;
                varying vec2 textureCoordinate;
                void main() {
                    gl_Position = locationMatrix * position;
                    textureCoordinate = inputTextureCoordinate;
                }
            """,
            """
                precision mediump float;
                uniform sampler2D inputImageTexture;
                varying vec2 textureCoordinate;
                uniform sampler2D maskTexture;
                uniform vec2 gyro;
                void main() {
                    vec4 mapColor = texture2D(maskTexture, textureCoordinate);
                    vec2 displacement = vec2(gyro * mapColor.g);
                    gl_FragColor = texture2D(inputImageTexture, textureCoordinate + displacement);
                    if(gl_FragColor.a == 0.0) {
                        discard;
                    }
                }
            """
        )

        // The only program used, so it stays bound and the uniform locations below stay valid for
        // every frame.
        GLES20.glUseProgram(program)

        positionAttrib = GLES20.glGetAttribLocation(program, "position")
        inputImageTextureUniform = GLES20.glGetUniformLocation(program, "inputImageTexture")
        inputTextureCoordinateAttrib = GLES20.glGetAttribLocation(program, "inputTextureCoordinate")
        locationMatrixUniform = GLES20.glGetUniformLocation(program, "locationMatrix")
        maskTextureUniform = GLES20.glGetUniformLocation(program, "maskTexture")
        gyroUniform = GLES20.glGetUniformLocation(program, "gyro")

        // put() left the position at the end, so it is rewound before handing the buffer to GL.
        vertexCoordinateBuffer.position(0)
        GLES20.glVertexAttribPointer(positionAttrib, 2, GLES20.GL_FLOAT, false, 0, vertexCoordinateBuffer)
        GLES20.glEnableVertexAttribArray(positionAttrib)

        textureCoordinateBuffer.position(0)
        GLES20.glVertexAttribPointer(inputTextureCoordinateAttrib, 2, GLES20.GL_FLOAT, false, 0, textureCoordinateBuffer)
        GLES20.glEnableVertexAttribArray(inputTextureCoordinateAttrib)
    }

    companion object {
        /**
         * Triangle-strip order: bottom-left, bottom-right, top-left, top-right.
         */
        @JvmField
        val VERTEX_COORDINATE = floatArrayOf(
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
        )

        /**
         * V is 0 at the top vertices, so bitmap rows, stored top first, appear upright.
         */
        @JvmField
        val TEXTURE_COORDINATE = floatArrayOf(
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
        )
    }

    /**
     * All zero until onSurfaceCreated fills them.
     */
    private var program: Int = 0
    private var positionAttrib = 0
    private var inputImageTextureUniform = 0
    private var inputTextureCoordinateAttrib = 0
    private var locationMatrixUniform = 0
    private var maskTextureUniform = 0
    private var gyroUniform = 0
}
