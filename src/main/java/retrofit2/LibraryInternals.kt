/*
 * Gathers several unrelated library routines in one class that implements many callback interfaces
 * at once. The companion builds okio-style option tries from byte strings, normalises and filters
 * okio paths, and decides whether two physics bodies may collide. The instance side reads and
 * writes DataStore preferences through protobuf and gives fixed answers to bitmap, menu,
 * attribution and WebView callbacks. R sorts and prunes the options, then calls v recursively to
 * lay the nodes out as ints starting at offset 0. Most callback overrides do nothing or return a
 * constant.
 */
package retrofit2

// Library code that the shrunk build merged into retrofit2.a: okio's Options trie and path helpers,
// DataStore's preferences serializer, a constraint-solver anchor lookup, jbox2d's collision filter
// and empty library callbacks (Glide bitmap pool, WebView provider, AppsFlyer listener, ...). They
// use those libraries' private internals under their shrunk names, and nothing of the app calls
// them, so this file stays out of the build (see the README); the app's part is retrofit2/a.kt.

import ads.AdLayoutSource
import ads.AdLoadListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.core.LinearSystem
import androidx.constraintlayout.core.widgets.ConstraintWidget
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.os.bundleOf
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.`PreferencesProto$Value$ValueCase` as ValueCase
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import androidx.fragment.app.FragmentActivity
import androidx.transition.g0_2
import binding.AdContainerBinding
import binding.BannerLayoutBinding
import binding.NativeAdItemBinding
import binding.RootViewBinding
import binding.SectionTitleItemBinding
import binding.WallpaperItemBinding
import binding.WallpaperItemMysteryBinding
import cache.KeyUpdater
import com.anime.popular.fan.art.wallpapers.backgrounds.uhd4k.valvobex.R
import com.appsflyer.AppsFlyerConversionListener
import com.valvobex.wallpaper.misc.util.AppHelpers
import com.google.android.datatransport.Transformer
import com.google.android.gms.internal.play_billing.zzfz
import com.valvobex.wallpaper.data.model.Wallpaper
import com.valvobex.wallpaper.data.model.args.CoinsCheckoutArgs
import com.valvobex.wallpaper.data.model.args.CoinsNotEnoughArgs
import com.valvobex.wallpaper.data.model.args.WallpaperArgs
import com.valvobex.wallpaper.misc.report.AnalyticsLogger
import com.valvobex.wallpaper.ui.base.BaseActivity
import com.valvobex.wallpaper.ui.coins.CoinsCenterActivity
import com.valvobex.wallpaper.ui.detail.WallpaperDetailActivity
import com.valvobex.wallpaper.ui.detail.WallpaperDetailTestActivity
import com.valvobex.wallpaper.ui.dialog.LoadingDialog
import com.valvobex.wallpaper.ui.diy.crop.CropActivity
import com.valvobex.wallpaper.ui.feed.BannerViewHolder
import com.valvobex.wallpaper.ui.feed.LoadMoreViewHolder
import com.valvobex.wallpaper.ui.feed.MaxNativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.NativeAdViewHolder
import com.valvobex.wallpaper.ui.feed.RootViewHolder
import com.valvobex.wallpaper.ui.feed.SectionTitleViewHolder
import com.valvobex.wallpaper.ui.feed.WallpaperPreviewFragment
import com.valvobex.wallpaper.ui.feed.WallpaperViewHolder
import com.valvobex.wallpaper.ui.feed.WallpaperViewHolder2
import com.valvobex.wallpaper.ui.rateus.RateUsDialogFragment
import com.valvobex.wallpaper.ui.setas.DialogWallpaperSetAsAbFragment
import com.valvobex.wallpaper.ui.setas.DialogWallpaperSetAsFragment
import com.valvobex.wallpaper.ui.setas.WallpaperSetAsFragment
import com.valvobex.wallpaper.ui.subscribe.SubscribeActivity
import com.valvobex.wallpaper.ui.subscribe.SubscribeManager
import com.valvobex.wallpaper.ui.unlock.CoinsCheckoutDialogFragment
import com.valvobex.wallpaper.ui.unlock.CoinsNotEnoughDialogFragment
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import events.StateCallback
import holder.DataHolder
import java.io.FileInputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Collections
import okio.ByteString
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import physics.CollisionBody
import webview.ProviderFactory

/**
 * The primary constructor takes nothing, so one instance can be handed wherever any of these
 * interfaces is expected, and the secondary constructor delegates to it before its lookups.
 */
class LibraryInternals() : Converter<Any, String>, androidx.appcompat.view.menu.b0_2, androidx.datastore.core.j_2, StateCallback,
    Transformer<zzfz, Any>, com.bumptech.glide.b_2, com.bumptech.glide.load.engine.bitmap_recycle.d_2,
    AppsFlyerConversionListener, AdLayoutSource, AdLoadListener, androidx.datastore.core.a, ProviderFactory,
    KeyUpdater, kotlin.coroutines.i_2 {

    // Resolves the widget's anchor positions in the solved system; the values are not kept.
    constructor(widget: ConstraintWidget, system: LinearSystem) : this() {
        WeakReference(widget)
        system.getObjectVariableValue(widget.mLeft)
        system.getObjectVariableValue(widget.mTop)
        system.getObjectVariableValue(widget.mRight)
        system.getObjectVariableValue(widget.mBottom)
        system.getObjectVariableValue(widget.mBaseline)
    }

    companion object {
        @JvmStatic
        fun F(path: String, normalize: Boolean): okio.e0_2 {
            val buf = okio.j_2()
            buf.G(path)
            // normalize is passed on unchanged; this function only prepares the buffer for the
            // call below.
            return okio.internal.d_2.d(buf, normalize)
        }

        // Sorts the options and encodes them as a trie that lookups walk as an int array.
        @JvmStatic
        fun R(vararg byteStrings: ByteString): okio.c0_2 {
            if (byteStrings.isEmpty()) {
                // With no options, the trie is one select node with zero choices and no prefix
                // match.
                return okio.c0_2(arrayOf<ByteString>(), intArrayOf(0, -1))
            }

            // Sorting makes shared prefixes adjacent. indexes maps each sorted position back to
            // the caller's position, so lookups can report the caller's index.
            val list = ArrayList(byteStrings.asList())
            // ByteString sorts by unsigned bytes, so the list's order agrees with the runs of
            // equal bytes that v groups at each offset.
            list.sort()
            // indexes starts as one -1 per option. With duplicate options, binarySearch can return
            // the same slot twice and leave a -1 behind, but the duplicate check below throws
            // before that slot is used.
            val indexes = arrayListOf(*byteStrings.map { -1 }.toTypedArray())
            byteStrings.forEachIndexed { callerIndex, byteString ->
                val sortedIndex = list.binarySearch(byteString)
                // For input ["b", "a"] the sorted list is ["a", "b"] and indexes becomes [1, 0].
                indexes[sortedIndex] = callerIndex
            }
            // An empty string sorts first, so checking list[0] is enough to reject it.
            require(list[0].size > 0) { "the empty byte string is not a supported option" }

            // Drop options that can never match because an earlier option is their prefix.
            var index = 0
            // After removeAt, next is not advanced, so the string that moves into that slot is
            // tested too; index moves on only when its run of extensions has been handled.
            while (index < list.size) {
                val prefix = list[index]
                var next = index + 1
                while (next < list.size) {
                    val byteString = list[next]
                    // Sorted order means every string with this prefix directly follows it. The
                    // first string without it ends the run.
                    if (!byteString.startsWith(prefix)) break
                    // Two equal options are prefixes of each other with equal size, so ["a", "a"]
                    // throws here.
                    require(byteString.size != prefix.size) { "duplicate option: $byteString" }
                    // An option that comes later in caller order than its own prefix can never be
                    // chosen, because the prefix matches first. Given ["a", "ab"], "ab" is
                    // removed; given ["ab", "a"], both stay.
                    if (indexes[next] > indexes[index]) {
                        list.removeAt(next)
                        indexes.removeAt(next)
                    } else {
                        next++
                    }
                }
                index++
            }

            val trieBytes = okio.j_2()
            // The root node starts at int 0 and byte offset 0 and covers the whole pruned list; v
            // fills trieBytes depth first.
            v(0L, trieBytes, 0, list, 0, list.size, indexes)

            // The buffer's byte count over four gives one slot for each readInt below.
            val trie = IntArray((trieBytes.b / 4).toInt())
            var i = 0
            while (!trieBytes.exhausted()) {
                trie[i++] = trieBytes.readInt()
            }

            // The caller's original order is kept, so the trie's result indexes point into this
            // array.
            return okio.c0_2(byteStrings.copyOf(), trie)
        }

        @JvmStatic
        fun T(path: okio.e0_2, base: okio.e0_2): okio.e0_2 {
            // removePrefix compares text only, so base "/a" also strips from "/ab/c", leaving
            // "b/c" to parse.
            val prefix = base.toString()
            // When the path does not start with base's text, it is kept whole. Backslashes become
            // forward slashes before parsing.
            return okio.internal.f_2.e.c(path.toString().removePrefix(prefix).replace('\\', '/'))
        }

        // Same non-zero group: the group's sign decides; otherwise category and mask bits must match both ways.
        @JvmStatic
        fun U(first: CollisionBody, second: CollisionBody): Boolean {
            val filter = first.filter
            // Groups are compared before any bit test; differing groups, including one zero and
            // one non-zero, fall through to the bits.
            val group = filter.groupIndex
            // With no shared group the bits decide: category 0x2, mask 0x4 against category 0x4,
            // mask 0x2 gives 0x4 and 0x2, both non-zero, so they collide; with the second mask 0x1
            // the second test gives 0 and they do not.
            val otherFilter = second.filter
            val otherGroup = otherFilter.groupIndex

            // Group 0 means no group. A shared positive group always collides and a shared
            // negative group never does, ignoring the bits below.
            if (group == otherGroup && group != 0) {
                return group > 0
            }

            // Both directions must pass: each body's mask has to accept the other's category.
            return (filter.maskBits and otherFilter.categoryBits) != 0 &&
                (filter.categoryBits and otherFilter.maskBits) != 0
        }

        // True unless the path's last segment ends with ".class".
        @JvmStatic
        fun r(path: okio.e0_2): Boolean {
            val bytes = path.a
            // Looks for the last separator of the first kind, then falls back to the second kind.
            var lastSlash = bytes.lastIndexOf(okio.internal.d_2.a_4)
            if (lastSlash == -1) {
                lastSlash = bytes.lastIndexOf(okio.internal.d_2.b)
            }
            val name = if (lastSlash != -1) {
                bytes.substring(lastSlash + 1)
            } else if (path.d() != null && bytes.size == 2) {
                // When path.d() is non-null and bytes holds two bytes, the name is empty, which
                // cannot end in ".class", so r returns true.
                ByteString.EMPTY
            } else {
                // With no separator of either kind, the whole byte string is taken as the name.
                bytes
            }
            // The suffix check ignores case, so ".CLASS" is also excluded.
            return !name.utf8().endsWith(".class", true)
        }

        // Writes one trie node for byteStrings[fromIndex until toIndex]; child nodes are built in a
        // separate buffer and appended after it.
        @JvmStatic
        fun v(
            nodeOffset: Long,
            node: okio.j_2,
            byteStringOffset: Int,
            byteStrings: ArrayList<ByteString>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<Int>
        ) {
            // The range must be non-empty and no string may be shorter than the current byte
            // offset; each recursive call narrows the range and advances the offset together, so
            // this holds down the tree.
            require(fromIndex < toIndex)
            for (i in fromIndex until toIndex) {
                require(byteStrings[i].size >= byteStringOffset)
            }

            var from = fromIndex
            var fromValue = byteStrings[from]
            // Being the smallest and largest strings of a sorted range, fromValue and toValue
            // alone tell whether every string agrees at a given offset.
            val toValue = byteStrings[toIndex - 1]
            var prefixIndex = -1

            // Sorting puts a string before its extensions, so only the first one can end at this
            // offset. Its caller index becomes the node's prefix result and it is skipped. A range
            // of one string is passed down only when that string is longer than the new offset, so
            // another string always follows.
            if (byteStringOffset == fromValue.size) {
                prefixIndex = indexes[from]
                from++
                fromValue = byteStrings[from]
            }

            // The first and last strings of a sorted range differ at this offset only when the
            // range splits on it. That gives a select node; otherwise every string shares this
            // byte and a scan node is written.
            if (fromValue.getByte(byteStringOffset) != toValue.getByte(byteStringOffset)) {
                // Select node: one branch per distinct byte at this offset.
                var selectChoiceCount = 1
                // This counts breaks between neighbours: bytes a, a, b, c at this offset give 3
                // choices.
                for (i in from + 1 until toIndex) {
                    if (byteStrings[i - 1].getByte(byteStringOffset) != byteStrings[i].getByte(byteStringOffset)) {
                        selectChoiceCount++
                    }
                }

                // Children start after this node's two header ints, one byte per choice and one
                // pointer per choice. With 3 choices, an empty node buffer and nodeOffset 0,
                // children begin at int 8.
                val childNodesOffset = selectChoiceCount * 2 + (node.b / 4 + nodeOffset + 2)

                // A select node starts with a positive choice count; scan nodes start with a
                // negative count, which tells the two apart.
                node.B(selectChoiceCount)
                // The second header value is the caller index of an option that ends exactly here,
                // or -1 when none does.
                node.B(prefixIndex)

                for (i in from until toIndex) {
                    val rangeByte = byteStrings[i].getByte(byteStringOffset)
                    if (i == from || rangeByte != byteStrings[i - 1].getByte(byteStringOffset)) {
                        // Masking with 0xff hands the byte on as 0 to 255, so a byte of -1 is
                        // recorded as 255.
                        node.B(rangeByte.toInt() and 0xff)
                    }
                }

                val childNodes = okio.j_2()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = byteStrings[rangeStart].getByte(byteStringOffset)
                    // rangeEnd starts at toIndex, so the last run reaches the end of the range
                    // when no differing byte is found.
                    var rangeEnd = toIndex
                    for (i in rangeStart + 1 until toIndex) {
                        if (rangeByte != byteStrings[i].getByte(byteStringOffset)) {
                            rangeEnd = i
                            break
                        }
                    }

                    // A branch holding one string that ends right after this byte is a leaf, so
                    // its caller index is stored directly. Stored indexes are never negative.
                    if (rangeStart + 1 == rangeEnd && byteStringOffset + 1 == byteStrings[rangeStart].size) {
                        node.B(indexes[rangeStart])
                    } else {
                        // Child positions are stored negated, so they can never be mistaken for a
                        // non-negative result index.
                        node.B((childNodes.b / 4 + childNodesOffset).toInt() * -1)
                        // The child gets childNodesOffset as its base, so the offsets it computes
                        // are positions in the finished trie, not in childNodes.
                        v(childNodesOffset, childNodes, byteStringOffset + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }

                    // Runs are consecutive because the range is sorted, so each byte value is
                    // visited once, in the same order as the byte list written above.
                    rangeStart = rangeEnd
                }

                // Children are appended only after all of this node's bytes and pointers. This is
                // the layout the offsets above assumed.
                node.h(childNodes)
            } else {
                // Scan node: bytes shared by every string in the range.
                val max = Math.min(fromValue.size, toValue.size)
                var scanByteCount = 0
                var i = byteStringOffset
                // The scan stops at the shorter string's end or at the first byte where first and
                // last differ; because the range is sorted, every string between them shares those
                // bytes too.
                while (i < max && fromValue.getByte(i) == toValue.getByte(i)) {
                    scanByteCount++
                    i++
                }

                // Children start after the two header ints, the scanned bytes and one slot for a
                // pointer or result. For "abc" and "abd" at offset 0, scanByteCount is 2, so
                // children start at int 5 when nodeOffset is 0 and the buffer is empty.
                val childNodesOffset = node.b / 4 + nodeOffset + 2 + scanByteCount + 1L

                // scanByteCount is at least 1 here, because first and last agree at this offset,
                // so this value is always negative.
                node.B(-scanByteCount)
                node.B(prefixIndex)

                // scanEnd is the byte offset from which the child node continues.
                val scanEnd = byteStringOffset + scanByteCount
                for (k in byteStringOffset until scanEnd) {
                    node.B(fromValue.getByte(k).toInt() and 0xff)
                }

                if (from + 1 == toIndex) {
                    // A lone remaining string was compared against itself, so the scan must have
                    // run to its end.
                    check(scanEnd == byteStrings[from].size)
                    // The lone string's caller index fills the slot after the scanned bytes and
                    // ends this branch.
                    node.B(indexes[from])
                } else {
                    val childNodes = okio.j_2()
                    // The pointer is negated as in the select branch, and the child covers the
                    // whole range from..toIndex, because a scan node has a single continuation.
                    node.B((childNodes.b / 4 + childNodesOffset).toInt() * -1)
                    v(childNodesOffset, childNodes, scanEnd, byteStrings, from, toIndex, indexes)
                    // The child is appended only after the recursion, so this node's values stay
                    // ahead of it, as the offset computed above assumes.
                    node.h(childNodes)
                }
            }
        }

    }

    // Parses the preferences proto into a frozen preferences map.
    fun S(input: FileInputStream): androidx.datastore.preferences.core.a {
        // Any other exception from the parse propagates unchanged.
        val preferencesProto = try {
            androidx.datastore.preferences.f_2.m(input)
        } catch (e: InvalidProtocolBufferException) {
            // Wrapping the parse failure as a CorruptionException routes it to the store's
            // corruption handling instead of surfacing a raw parse error.
            throw CorruptionException("Unable to parse preferences proto.", e)
        }

        val mutablePreferences = androidx.datastore.preferences.core.a(false)
        mutablePreferences.c()

        // The value case of each entry picks the typed read; an unset or null case stops the whole
        // read, so one bad entry also loses the file's other entries for this call.
        for (entry in preferencesProto.k().entries) {
            val name = entry.key as String
            val value = entry.value as androidx.datastore.preferences.j_2
            when (value.y()) {
                ValueCase.BOOLEAN -> {
                    val key = android.support.v4.media.a.c(name, "name", name)
                    mutablePreferences.d(key, value.q())
                }
                ValueCase.FLOAT -> {
                    val key = android.support.v4.media.a.c(name, "name", name)
                    mutablePreferences.d(key, value.t())
                }
                ValueCase.DOUBLE -> {
                    val key = android.support.v4.media.a.c(name, "name", name)
                    mutablePreferences.d(key, value.s())
                }
                ValueCase.INTEGER -> {
                    val key = android.support.v4.media.a.c(name, "name", name)
                    mutablePreferences.d(key, value.u())
                }
                ValueCase.LONG -> {
                    val key = android.support.v4.media.a.c(name, "name", name)
                    mutablePreferences.d(key, value.v())
                }
                ValueCase.STRING -> {
                    val key = android.support.v4.media.a.c(name, "name", name)
                    mutablePreferences.d(key, value.w())
                }
                ValueCase.STRING_SET -> {
                    val key = android.support.v4.media.a.c(name, "name", name)
                    // toSet copies the string set into a Kotlin Set before it is stored.
                    mutablePreferences.d(key, value.x().l().toSet())
                }
                // An entry whose value case is unset is treated as corrupt data rather than
                // skipped.
                ValueCase.VALUE_NOT_SET -> throw CorruptionException("Value not set.")
                // A null value case is handled the same way as an unset one.
                null -> throw CorruptionException("Value case is null.")
            }
        }

        // toMutableMap copies the entries, so the returned preferences do not share a map with
        // mutablePreferences.
        return androidx.datastore.preferences.core.a(mutablePreferences.a().toMutableMap(), true)
    }

    // Serializes the preferences into the preferences proto and writes it to the output.
    @Throws(IOException::class)
    fun W(o1: Any, output: androidx.datastore.core.o_2): Unit {
        // The cast throws ClassCastException when o1 is not an
        // androidx.datastore.preferences.core.f_2, so nothing is written for a wrong type.
        val preferences = (o1 as androidx.datastore.preferences.core.f_2).a()
        val protoBuilder = androidx.datastore.preferences.f_2.l()

        for (entry in preferences.entries) {
            val key = entry.key as androidx.datastore.preferences.core.d_2
            val value = entry.value as Any
            val name = key.a
            val protoValue: androidx.datastore.preferences.j_2

            // Each value matches one test only; a Kotlin Int never matches the Long test, because
            // boxed number types are distinct.
            if (value is Boolean) {
                val builder = androidx.datastore.preferences.j_2.z()
                builder.e()
                androidx.datastore.preferences.j_2.n(builder.b as androidx.datastore.preferences.j_2, value)
                protoValue = builder.c() as androidx.datastore.preferences.j_2
            } else if (value is Float) {
                val builder = androidx.datastore.preferences.j_2.z()
                builder.e()
                androidx.datastore.preferences.j_2.o(builder.b as androidx.datastore.preferences.j_2, value)
                protoValue = builder.c() as androidx.datastore.preferences.j_2
            } else if (value is Double) {
                val builder = androidx.datastore.preferences.j_2.z()
                builder.e()
                androidx.datastore.preferences.j_2.l(builder.b as androidx.datastore.preferences.j_2, value)
                protoValue = builder.c() as androidx.datastore.preferences.j_2
            } else if (value is Int) {
                val builder = androidx.datastore.preferences.j_2.z()
                builder.e()
                androidx.datastore.preferences.j_2.p(builder.b as androidx.datastore.preferences.j_2, value)
                protoValue = builder.c() as androidx.datastore.preferences.j_2
            } else if (value is Long) {
                val builder = androidx.datastore.preferences.j_2.z()
                builder.e()
                androidx.datastore.preferences.j_2.i(builder.b as androidx.datastore.preferences.j_2, value)
                protoValue = builder.c() as androidx.datastore.preferences.j_2
            } else if (value is String) {
                val builder = androidx.datastore.preferences.j_2.z()
                builder.e()
                androidx.datastore.preferences.j_2.j(builder.b as androidx.datastore.preferences.j_2, value)
                protoValue = builder.c() as androidx.datastore.preferences.j_2
            } else {
                // Only Boolean, Float, Double, Int, Long, String and Set are written; anything
                // else throws. Set elements are cast to String without checking each one.
                if (value !is Set<*>) {
                    throw IllegalStateException("PreferencesSerializer does not support type: " + value.javaClass.name)
                }
                val builder = androidx.datastore.preferences.j_2.z()
                val stringSetBuilder = androidx.datastore.preferences.h_2.m()
                stringSetBuilder.e()
                androidx.datastore.preferences.h_2.j(
                    stringSetBuilder.b as androidx.datastore.preferences.h_2,
                    value as Set<String>
                )
                builder.e()
                androidx.datastore.preferences.j_2.k(builder.b as androidx.datastore.preferences.j_2, stringSetBuilder)
                protoValue = builder.c() as androidx.datastore.preferences.j_2
            }

            protoBuilder.e()
            // Each value is put into the proto map under name, so the written data is keyed by the
            // name string alone.
            androidx.datastore.preferences.f_2.j(protoBuilder.b as androidx.datastore.preferences.f_2).put(name, protoValue)
        }

        val preferenceMap = protoBuilder.c() as androidx.datastore.preferences.f_2
        // serializedSize is taken from the built map after every entry has been added; an empty
        // map gives 0, which passes the cap below unchanged.
        val serializedSize = preferenceMap.d()
        // The write buffer is capped at 4096 bytes. A 100-byte map gets a 100-byte buffer; a
        // 10,000-byte map gets 4096.
        val bufferSize = if (serializedSize > 4096) 4096 else serializedSize
        val codedOutput = androidx.datastore.preferences.protobuf.w_2(output, bufferSize)
        preferenceMap.h(codedOutput)
        if (codedOutput.f > 0) {
            codedOutput.Y()
        }
    }

    /**
     * recycle frees the bitmap's pixel memory at once, so the caller must not draw or read it
     * afterwards.
     */
    override fun a(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun apply(input: zzfz): Any = input.zzc()

    /**
     * A new bitmap is made on every call and none is ever reused; a width or height of zero makes
     * createBitmap throw IllegalArgumentException.
     */
    override fun b(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    /**
     * Each call builds a new request object, so a caller can change it without affecting other
     * callers.
     */
    override fun build(): com.bumptech.glide.request.h_2 = com.bumptech.glide.request.h_2()

    /**
     * Neither bytes nor value is fed to digest, so this contributes nothing to the resulting hash.
     */
    override fun c(bytes: ByteArray, value: Any?, digest: MessageDigest) {}

    /**
     * Any non-null value becomes its toString form, with no escaping or encoding.
     */
    override fun convert(value: Any): String = value.toString()

    /**
     * Throwing instead of returning makes any caller that reaches this provider fail at the call
     * itself.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface =
        throw UnsupportedOperationException("This should never happen, if this method was called it means we're trying to reach into WebView APK code on an incompatible device. This most likely means the current method is being called too early, or is being called on start-up rather than lazily")

    /**
     * Works the same as b: a new bitmap on every call, and the same exception on a zero size.
     */
    override fun d(width: Int, height: Int, config: Bitmap.Config): Bitmap =
        Bitmap.createBitmap(width, height, config)

    override fun e() {}

    override fun f(level: Int) {}

    override fun g() {}

    override fun h(menu: androidx.appcompat.view.menu.o_2): Boolean = false

    override fun i() {}

    /**
     * Corruption is rethrown as is, so no replacement data is produced.
     */
    override fun j(exception: CorruptionException): Any? = throw exception

    override fun l() {}

    override fun n() {}

    override fun o(): Array<String> = h

    /**
     * All four attribution callbacks ignore their arguments, failures included, so attribution
     * results are neither kept nor logged here.
     */
    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {}

    override fun onAttributionFailure(error: String?) {}

    override fun onCloseMenu(menu: androidx.appcompat.view.menu.o_2, allMenusAreClosing: Boolean) {}

    override fun onConversionDataFail(error: String?) {}

    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {}

    override fun p() {}

    override fun q() {}
}

