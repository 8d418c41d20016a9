/*
 * Builds one vertex array for a quad from -1 to 1 and binds its position and texture coordinates
 * to shader attributes. QuadMesh supplies the data. VertexBuffer copies it into a direct buffer in
 * native byte order, as glVertexAttribPointer needs, and points an attribute at a slice of it.
 */
package mesh

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

/**
 * A quad from -1 to 1 drawn as a triangle fan of 6 vertices (centre, four corners, the first
 * corner again), each vertex x, y, u, v. V is flipped so bitmap row 0 is at the top.
 */
class QuadMesh {
    val vertexBuffer = VertexBuffer(
        floatArrayOf(
            0F, 0F, 0.5F, 0.5F,
            -1F, -1F, 0F, 1F,
            1F, -1F, 1F, 1F,
            1F, 1F, 1F, 0F,
            -1F, 1F, 0F, 0F,
            -1F, -1F, 0F, 1F,
        ),
        4
    )
}

/**
 * Interleaved vertex data in a direct buffer; [stride] floats per vertex.
 */
class VertexBuffer(data: FloatArray, private val stride: Int) {
    private val buffer: FloatBuffer = ByteBuffer.allocateDirect(data.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .put(data)

    /** Points the attribute [handle] at two floats per vertex starting [offset] floats in. */
    fun bindVertexBuffer(offset: Int, handle: Int) {
        // put in the initialiser leaves the position at the end, so it is set before every pointer
        // call; offset 0 selects x and y, offset 2 selects u and v, and the byte stride is stride
        // * 4, which is 16 here.
        buffer.position(offset)
        GLES20.glVertexAttribPointer(handle, 2, GLES20.GL_FLOAT, false, stride * 4, buffer)
        GLES20.glEnableVertexAttribArray(handle)
    }
}
