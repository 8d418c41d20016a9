/*
 * Holds one of several payload kinds chosen by an integer type: path entries kept as parallel data
 * and extra arrays, two float or Vec2 buffers, a pool built around a q_2, or a color backed by a
 * Shader or a ColorStateList. The inflate entry point parses the root tag of a color resource and
 * builds the last kind, making a gradient shader from <gradient> or a state list from <selector>.
 * For a state-list color, size holds the currently resolved color, and updateState must be called
 * with each new drawable state to keep it current. toString renders the path form only for the
 * KEYS type.
 */
package app.color

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.SweepGradient
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Xml
import androidx.core.R
import com.bumptech.glide.load.engine.q_2
import factory.IndexedFactory
import org.jbox2d.common.Vec2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import pool.ObjectPools
import java.io.IOException
import com.valvobex.wallpaper.misc.util.AppHelpers

class ComplexColor {
    /**
     * Fixed at construction; it decides how data, extra and size must be read and cast, because
     * those three fields change meaning with the type.
     */
    val type: Int
    /**
     * For the color kind, data is the Shader (null for a selector), extra is the ColorStateList
     * and size is the resolved ARGB color. For KEYS, size is the index of the last used entry, so
     * -1 means empty.
     */
    var data: Any? = null
    var extra: Any? = null
    var size: Int = 0

    /**
     * Builds the buffer kinds; a type value outside 3 to 5 gets no buffers and size 1.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            // Starts with 8 slots and no entries: every index in extra is -1 and size is -1, so
            // toPathString yields just "$".
            KEYS -> {
                data = arrayOfNulls<Any?>(8)
                extra = IntArray(8) { -1 }
                size = -1
            }

            JSON -> {
                // JSON and BOOLEAN each allocate two buffers of equal length, of floats or of
                // Vec2, with lengths taken from org.jbox2d.common.b_2.b and .c.
                val n = org.jbox2d.common.b_2.b
                data = FloatArray(n)
                extra = FloatArray(n)
            }

            BOOLEAN -> {
                val n = org.jbox2d.common.b_2.c
                data = Array(n) { Vec2() }
                extra = Array(n) { Vec2() }
            }

            else -> size = 1
        }
    }

    /**
     * Color kind: pass a shader with a null list for a gradient, or a null shader with a list and
     * its default color for a selector. Only the second form can report stateful.
     */
    constructor(shader: Shader?, csl: ColorStateList?, color: Int) {
        this.type = NULL
        this.data = shader
        this.extra = csl
        this.size = color
    }

    /**
     * Pool kind: extra is the pool made by ObjectPools.create with 150 and an IndexedFactory bound
     * to this instance, and data is the given engine.
     */
    constructor(engine: q_2) {
        this.type = DOUBLE
        extra = ObjectPools.create(150, IndexedFactory(this, 25))
        data = engine
    }

    /**
     * True only for a selector-built color whose list has state-dependent entries. A non-null data
     * (a shader or any buffer) fails the check before the cast is reached.
     */
    fun isStateful(): Boolean {
        return data == null && extra != null && (extra as ColorStateList).isStateful
    }

    /**
     * Resolves the list for stateSet, falling back to its default color, and stores the result in
     * size. It returns true only when the stored color changed: with 0xFF000000 stored and a
     * pressed entry of 0xFFFF0000 it returns true, and a second call with the same set returns
     * false.
     */
    fun updateState(stateSet: IntArray): Boolean {
        if (isStateful()) {
            val csl = extra as ColorStateList
            val color = csl.getColorForState(stateSet, csl.defaultColor)
            if (color != this.size) {
                this.size = color
                return true
            }
        }
        return false
    }

    /**
     * Reallocates both KEYS arrays together to size * 2 slots and keeps existing entries in place.
     * The two arrays must stay the same length, because slot i of extra belongs to entry i of
     * data. New index slots are 0, not the -1 the constructor uses.
     */
    fun grow() {
        val newSize = size * 2
        data = (data as Array<Any?>).copyOf(newSize)
        extra = (extra as IntArray).copyOf(newSize)
    }

    /**
     * Walks entries 0 through size inclusive, starting from "$". A g_2 entry whose kind is o_2.b
     * adds its index in brackets, any other g_2 adds "." plus obj.e(index), and any other object
     * except retrofit2.a.j adds ['obj']. For example, a single o_2.b entry with index 2 gives
     * "$[2]".
     */
    fun toPathString(): String {
        val sb = StringBuilder("\$")

        for (dataArr in 0..size) {
            val obj = (data as Array<Any?>)[dataArr]
            if (obj is kotlinx.serialization.descriptors.g_2) {
                if (obj.getKind() == kotlinx.serialization.descriptors.o_2.b) {
                    // An index of -1 marks an entry with no index yet, so nothing is appended for
                    // it.
                    if ((extra!! as IntArray)[dataArr] != -1) {
                        sb.append("[").append((extra!! as IntArray)[dataArr]).append("]")
                    }
                } else {
                    val index = (extra!! as IntArray)[dataArr]
                    // Negative indices are skipped, so the entry adds nothing.
                    if (index >= 0) {
                        sb.append(".").append(obj.e(index))
                    }
                }
            } else if (obj !== retrofit2.a.j) {
                sb.append("['").append(obj).append("']")
            }
        }
        return sb.toString()
    }

    override fun toString(): String {
        return when (type) {
            KEYS -> {
                toPathString()
            }

            else -> super.toString()
        }
    }

    /**
     * Private type codes. The shader and pool constructors set 0 and 1, and 3 to 5 choose the
     * buffers in the type constructor.
     */
    companion object {
        private const val KEYS: Int = 3
        private const val JSON: Int = 4
        private const val BOOLEAN: Int = 5
        private const val NULL: Int = 0
        private const val DOUBLE: Int = 1

        /**
         * Reads the first start tag of resource res. A document with no start tag, or with a root
         * other than gradient or selector, throws XmlPullParserException. A null theme is passed
         * on unchanged to attribute resolution.
         */
        @JvmStatic
        @Throws(IOException::class, XmlPullParserException::class)
        fun inflate(resources: Resources, res: Int, theme: Resources.Theme?): ComplexColor {
            val parser = resources.getXml(res)
            val attrs: AttributeSet = Xml.asAttributeSet(parser)
            var type: Int
            // Skips the prolog, comments and whitespace until it reaches the root start tag or the
            // end of the document.
            do {
                type = parser.next()
            } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT)

            if (type != XmlPullParser.START_TAG) {
                throw XmlPullParserException("No start tag found")
            }
            val name = parser.name
            return when (name) {
                "gradient" -> inflateGradientFromXmlSelf(
                    resources, parser, attrs, theme
                )

                "selector" -> {
                    val csl = ColorStateListParser.createFromXml(
                        resources, parser, attrs, theme
                    )

                    // A null shader with the list gives a color that can be stateful, starting at
                    // the list's default color.
                    ComplexColor(null, csl, csl.defaultColor)
                }

                else -> throw XmlPullParserException(
                    parser.positionDescription + ": unsupported complex color tag " + name
                )
            }
        }

        /**
         * Collects the direct <item> children of the current tag as parallel color and offset
         * lists, in document order. It returns at the END_TAG of the starting depth or at the
         * document end, so the parser is left on the gradient's closing tag.
         */
        @Throws(XmlPullParserException::class, IOException::class)
        private fun inflateStops(
            resources: Resources,
            parser: XmlResourceParser,
            attrs: AttributeSet,
            theme: Resources.Theme?
        ): Pair<MutableList<Int>, MutableList<Float>> {

            val colors = mutableListOf<Int>()
            val offsets = mutableListOf<Float>()

            val innerDepth: Int = parser.depth + 1

            var type: Int
            while (parser.next().also { type = it } != XmlPullParser.END_DOCUMENT
                && (type != XmlPullParser.END_TAG || parser.depth >= innerDepth)
            ) {
                if (type != XmlPullParser.START_TAG) {
                    continue
                }
                // Tags nested more than one level down, and children other than item, are ignored.
                if (parser.depth > innerDepth || parser.name != "item") {
                    continue
                }

                val array = AppHelpers.d0(resources, theme, attrs, R.styleable.e)
                val hasColor = array.hasValue(0)
                val hasOffset = array.hasValue(1)
                // Each item needs both attributes; if either is missing, the whole inflate fails.
                if (!hasColor || !hasOffset) {
                    throw XmlPullParserException(
                        parser.positionDescription +
                                ": <item> tag requires a 'color' attribute and a " +
                                "'offset' attribute!"
                    )
                }
                // Reads the same indices 0 and 1 that the hasValue checks above tested.
                colors.add(array.getColor(0, 0))
                offsets.add(
                    array.getFloat(
                        1,
                        0f
                    )
                )
                array.recycle()
            }

            return Pair(colors, offsets)
        }

        /**
         * Each color is read only when AppHelpers.L is true for its attribute name; otherwise it
         * is 0. startColor uses index 0, endColor index 1 and centerColor index 7.
         */
        private fun getColors(
            array: TypedArray,
            parser: XmlResourceParser
        ): Triple<Int, Int, Int> {
            val startColor = if (AppHelpers.L(parser, "startColor")) array.getColor(0, 0) else 0

            val centerColor = if (AppHelpers.L(parser, "centerColor")) array.getColor(7, 0) else 0

            val endColor = if (AppHelpers.L(parser, "endColor")) array.getColor(1, 0) else 0

            return Triple(startColor, centerColor, endColor)
        }

        /**
         * Builds a shader-backed color from a <gradient> root. The attribute array is recycled
         * before inflateStops runs, which obtains its own array for each item.
         */
        @Throws(XmlPullParserException::class, IOException::class)
        private fun inflateGradientFromXmlSelf(
            resources: Resources,
            parser: XmlResourceParser,
            attrs: AttributeSet,
            theme: Resources.Theme?
        ): ComplexColor {

            val name = parser.name
            if (name != "gradient") {

                throw XmlPullParserException(parser.positionDescription + ": invalid gradient color tag " + name)
            }

            val array = AppHelpers.d0(resources, theme, attrs, R.styleable.d)
            val startX: Float = AppHelpers.A(
                array, parser,
                "startX",
                8,
                0.0f
            )

            val startY = AppHelpers.A(
                array, parser,
                "startY",
                9,
                0.0f
            )

            val endX = AppHelpers.A(
                array, parser,
                "endX",
                10,
                0.0f
            )

            val endY = AppHelpers.A(
                array, parser,
                "endY",
                11,
                0.0f
            )

            val centerX = AppHelpers.A(
                array, parser,
                "centerX",
                3,
                0.0f
            )

            val centerY = AppHelpers.A(
                array, parser,
                "centerY",
                4,
                0.0f
            )

            // The type defaults to linear, and any value other than radial or sweep also ends up
            // linear in the switch below.
            val type = AppHelpers.B(
                array, parser,
                "type",
                2,
                GradientDrawable.LINEAR_GRADIENT
            )

            // Chooses between a three-color and a two-color gradient when no <item> stops exist.
            val hasCenterColor = AppHelpers.L(parser, "centerColor")
            val (startColor, centerColor, endColor) = getColors(
                array,
                parser
            )

            val tileMode = AppHelpers.B(
                array, parser,
                "tileMode",
                6,
                Shader.TileMode.CLAMP.ordinal
            )

            val gradientRadius = AppHelpers.A(
                array, parser,
                "gradientRadius",
                5,
                0.0f
            )

            array.recycle()

            val (colors, offsets) = inflateStops(resources, parser, attrs, theme)
            // Item stops take priority over the attribute colors. For example, two <item>s plus a
            // startColor give a two-stop gradient from the items; with no items but a centerColor,
            // start, center and end are used.
            val nonNullColors: TaggedHolder = when {
                colors.size > 0 -> {
                    TaggedHolder(colors, offsets)
                }

                hasCenterColor -> {
                    TaggedHolder(startColor, centerColor, endColor)
                }

                else -> {
                    TaggedHolder(startColor, endColor)
                }
            }

            val shader: Shader = when (type) {
                GradientDrawable.RADIAL_GRADIENT -> {
                    // A radial gradient needs a positive radius, so a radius of 0 or a missing
                    // attribute throws.
                    if (gradientRadius <= 0f) {
                        throw XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type")
                    }

                    RadialGradient(
                        centerX, centerY, gradientRadius,
                        nonNullColors.first as IntArray, nonNullColors.second as FloatArray?,
                        when (tileMode) {
                            // Maps the stored ordinal back to a mode: 1 gives REPEAT, 2 gives
                            // MIRROR, and 0 or any other value gives CLAMP.
                            Shader.TileMode.REPEAT.ordinal -> Shader.TileMode.REPEAT
                            Shader.TileMode.MIRROR.ordinal -> Shader.TileMode.MIRROR
                            else -> Shader.TileMode.CLAMP
                        }
                    )
                }

                // A sweep gradient takes no tile mode, so tileMode is ignored here.
                GradientDrawable.SWEEP_GRADIENT -> {
                    SweepGradient(
                        centerX, centerY,
                        nonNullColors.first as IntArray, nonNullColors.second as FloatArray?
                    )
                }

                else -> {
                    LinearGradient(
                        startX, startY, endX, endY,
                        nonNullColors.first as IntArray, nonNullColors.second as FloatArray?,
                        when (tileMode) {
                            Shader.TileMode.REPEAT.ordinal -> Shader.TileMode.REPEAT
                            Shader.TileMode.MIRROR.ordinal -> Shader.TileMode.MIRROR
                            else -> Shader.TileMode.CLAMP
                        }
                    )
                }
            }
            // Shader-only color: data is non-null, so isStateful stays false, and size is 0.
            return ComplexColor(shader, null, 0)
        }
    }
}
