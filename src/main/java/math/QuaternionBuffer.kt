/*
 * Both arrays are allocated once with the object and exposed as vals, so callers change their
 * contents in place and never replace them.
 */
package math

/**
 * A quaternion x, y, z, w in [data] (identity to begin with) and four floats of scratch space in
 * [temp] for products that read the old components.
 */
class QuaternionBuffer {
    val data: FloatArray = floatArrayOf(0f, 0f, 0f, 1f)
    val temp: FloatArray = FloatArray(4)
}
