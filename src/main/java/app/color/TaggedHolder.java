/*
 * Bundles many small helpers into one class: the int kind picks which objects the two slots first
 * and second hold, and each method casts those slots to the types it needs. The int constructor
 * and the other constructors set kind and fill the slots, and later calls depend on that setup. A
 * kind-21 holder keeps a ring of entries headed by first, with a map in second from key to entry;
 * a kind-20 holder pairs a key pool with such a kind-21 holder to file and fetch bitmaps by width,
 * height and config. Other kinds wrap digest caching, per-key locks, SQL argument binding, billing
 * requests and logging, inset merging and load callbacks. equals, hashCode and toString change
 * with kind.
 */
package app.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.b1_2;
import androidx.core.view.ViewCompat;
import androidx.core.view.a2_2;
import androidx.core.view.b0_2;
import androidx.core.view.j2_2;
import androidx.lifecycle.o0_2;
import androidx.transition.w_2;
import androidx.viewpager.widget.ViewPager;
import androidx.work.t_2;
import androidx.work.u_2;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.data.e_2;
import com.bumptech.glide.load.engine.e0_2;
import com.bumptech.glide.load.engine.i0_2;
import com.bumptech.glide.load.engine.p_2;
import com.bumptech.glide.load.engine.bitmap_recycle.b_2;
import com.bumptech.glide.load.engine.bitmap_recycle.c_2;
import com.bumptech.glide.load.engine.bitmap_recycle.f_2;
import com.bumptech.glide.load.engine.bitmap_recycle.h_2;
import com.bumptech.glide.load.engine.bitmap_recycle.j_2;
import com.bumptech.glide.load.engine.bitmap_recycle.k_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzfb;
import com.google.android.gms.internal.play_billing.zzff;
import com.google.android.gms.internal.play_billing.zzfm;
import com.google.android.gms.internal.play_billing.zzfy;
import com.google.android.gms.internal.play_billing.zzfz;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import app.media.LoadEntry;
import app.media.LoaderRegistry;
import app.task.TaskResult;
import app.task.TaskRunnable;
import util.iter.AdLoaderPool;

import checks.Analytics;
import compat.CompatHelper;
import diskcache.DigestHolder;
import diskcache.HeldLock;
import factory.DeviceUtils;
import graphics.EdgeInsets;
import helpers.PoolHelper;
import keys.KeyPool;
import kotlin.reflect.z_2;
import load.CacheKey;
import load.EncodeOptions;
import load.Encoder;
import load.HeaderParser;
import program.SqlProgram;
import query.SqlQuery;
import registry.Registry;
import text.StringFormat;
import utils.CatchingInputStream;
import utils.ClassTripleKey;
import utils.SizedCache;
import utils.Utils;

import okio.ByteString;
import okio.c0_2;

public final class TaggedHolder implements SqlQuery, androidx.core.os.d_2, b0_2, u_2, com.bumptech.glide.load.data.d_2, j_2, Encoder, com.bumptech.glide.load.resource.bitmap.m_2 {
    /**
     * Kind decides what first and second are; no method checks kind before casting, so calling a
     * method meant for another kind throws ClassCastException.
     */
    public int kind;
    public Object first;
    public Object second;

    public TaggedHolder(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The object arguments are stored in reverse: obj goes to second and obj2 to first.
     */
    public TaggedHolder(Object obj, Object obj2, int i) {
        this.kind = i;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Kind 9 leaves both slots null, and 18 gets two empty HashMaps; the other kinds get the
     * objects their methods cast to, and any kind not listed falls to the default branch.
     */
    public TaggedHolder(int i) {
        this.kind = i;
        if (i == 9) {
        } else if (i != 18) {
            if (i != 24) {
                if (i != 29) {
                    switch (i) {
                        case 20:
                            // The nested kind-21 holder is the grouped map that b(), a() and
                            // removeLast() reach through second.
                            this.first = new c_2(0);
                            this.second = new TaggedHolder(21);
                            return;
                        case 21:
                            this.first = new f_2(null);
                            this.second = new HashMap();
                            return;
                        case 22:
                            this.first = new HashMap();
                            this.second = new PoolHelper(26);
                            return;
                        default:
                            this.first = new o0_2();
                            this.second = new androidx.work.impl.utils.futures.i_2();
                            // Runs last so that both slots exist before the starting state u_2.d0
                            // is handed to them.
                            propagateResult(u_2.d0);
                            return;
                    }
                }
                this.first = new AtomicReference();
                this.second = new AdLoaderPool();
                return;
            }
            // this goes into the PoolHelper before the constructor returns, so that helper must
            // not use the holder while it is still being built.
            this.first = new SizedCache((long) 1000);
            this.second = DeviceUtils.createPool(10, new PoolHelper(this, 27));
        } else {
            this.first = new HashMap();
            this.second = new HashMap();
        }
    }

    /**
     * For 100, 50 and ARGB_8888 the pieces handed to join are "[", 100, "x", 50 and "], ", and the
     * config is then appended.
     */
    public static String describeSize(int i, int i2, Bitmap.Config config) {
        return StringFormat.join("[", i, "x", i2, "], ").append(config).toString();
    }

    /**
     * Wraps each name in double quotes with escapes and keeps the results as ByteStrings next to a
     * copy of the names, in a kind-10 holder; an IOException inside is turned into an
     * AssertionError.
     */
    public static TaggedHolder ofNames(String... strArr) {
        try {
            // Guard that keeps the IOException handler below legal.
            if (false) {
                throw (IOException) null;
            }
            ByteString[] byteStrings = new ByteString[strArr.length];
            okio.j_2 buffer = new okio.j_2();
            for (int i = 0; i < strArr.length; i++) {
                String str = strArr[i];
                // Characters below 0x80 take the replacement in this table, and a null entry means
                // the character is kept as it is; U+2028 and U+2029 are escaped by hand below, and
                // every other character passes through.
                String[] replacements = com.airbnb.lottie.parser.moshi.a.e;
                buffer.y(34);
                int length = str.length();
                int i2 = 0;
                for (int i3 = 0; i3 < length; i3++) {
                    char charAt = str.charAt(i3);
                    String str2;
                    if (charAt < '\u0080') {
                        str2 = replacements[charAt];
                        if (str2 == null) {
                            continue;
                        }
                    } else if (charAt == '\u2028') {
                        str2 = "\\u2028";
                    } else {
                        if (charAt != '\u2029') {
                            continue;
                        }
                        str2 = "\\u2029";
                    }
                    if (i2 < i3) {
                        buffer.F(i2, i3, str);
                    }
                    buffer.G(str2);
                    i2 = i3 + 1;
                }
                if (i2 < length) {
                    buffer.F(i2, length, str);
                }
                buffer.y(34);
                buffer.readByte();
                byteStrings[i] = buffer.readByteString();
            }
            // The names are cloned, so later changes to the caller's array do not reach the
            // holder.
            String[] names = (String[]) strArr.clone();
            int marker = c0_2.c;
            return new TaggedHolder(10, names, retrofit2.a.R(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public final void cacheLoadPath(Class cls, Class cls2, Class cls3, List list) {
        // Writes are guarded by a lock on the AdLoaderPool itself, keyed by the three classes
        // together.
        synchronized (this.second) {
            ((AdLoaderPool) this.second).put(new ClassTripleKey(cls, cls2, cls3), list);
        }
    }

    public final com.android.billingclient.api.r_2 buildParams() {
        // Both the type in first and the list in second must be set, or an
        // IllegalArgumentException names the one that is missing.
        String str = (String) this.first;
        if (str == null) {
            throw new IllegalArgumentException("SKU type must be set");
        } else if (((List) this.second) != null) {
            com.android.billingclient.api.r_2 params = new com.android.billingclient.api.r_2();
            params.a = str;
            params.b = (List) this.second;
            return params;
        } else {
            throw new IllegalArgumentException("SKU list must be set");
        }
    }

    @Override
    public final void bindArgs(SqlProgram program) {
        // A null array binds nothing.
        Object[] objArr = (Object[]) this.second;
        if (objArr != null) {
            int length = objArr.length;
            int i = 0;
            while (i < length) {
                Object obj = objArr[i];
                // i goes up before binding, so SQL parameters are 1-based: [null, 5, "a"] binds
                // null at 1, 5L at 2 and "a" at 3.
                i++;
                if (obj == null) {
                    program.bindNull(i);
                } else if (obj instanceof byte[]) {
                    program.bindBlob(i, (byte[]) obj);
                } else if (obj instanceof Float) {
                    // Floats are widened to double, and int, short and byte all widen to long.
                    program.bindDouble(i, (double) ((Float) obj).floatValue());
                } else if (obj instanceof Double) {
                    program.bindDouble(i, ((Double) obj).doubleValue());
                } else if (obj instanceof Long) {
                    program.bindLong(i, ((Long) obj).longValue());
                } else if (obj instanceof Integer) {
                    program.bindLong(i, (long) ((Integer) obj).intValue());
                } else if (obj instanceof Short) {
                    program.bindLong(i, (long) ((Short) obj).shortValue());
                } else if (obj instanceof Byte) {
                    program.bindLong(i, (long) ((Byte) obj).byteValue());
                } else if (obj instanceof String) {
                    program.bindString(i, (String) obj);
                } else if (obj instanceof Boolean) {
                    // Booleans are stored as 1 or 0.
                    program.bindLong(i, ((Boolean) obj).booleanValue() ? 1L : 0L);
                } else {
                    throw new IllegalArgumentException("Cannot bind " + obj + " at index " + i + " Supported types: null, byte[], float, double, long, int, short, byte, string");
                }
            }
        }
    }

    public final String computeDigest(CacheKey key) {
        // The digest holder is borrowed from the pool in second and handed back to it through a()
        // in the finally block, even if hashing throws.
        Object acquire = ((androidx.core.util.d_2) this.second).acquire();
        Analytics.checkNotNull(acquire);
        DigestHolder holder = (DigestHolder) acquire;
        try {
            key.updateDigest(holder.digest);
            byte[] digest = holder.digest.digest();
            char[] cArr = Utils.DIGEST_CHARS;
            // Utils.DIGEST_CHARS is one array shared by every caller, so the hex fill and the
            // String copy must both happen under its lock.
            synchronized (cArr) {
                for (int i = 0; i < digest.length; i++) {
                    // Each byte gives two chars: byte 0xAF masks to 175, whose high nibble 10 and
                    // low nibble 15 index HEX_DIGITS at positions 2i and 2i+1.
                    int i2 = digest[i] & 255;
                    int i3 = i * 2;
                    char[] cArr2 = Utils.HEX_DIGITS;
                    cArr[i3] = cArr2[i2 >>> 4];
                    cArr[i3 + 1] = cArr2[i2 & 15];
                }
                // The String is copied while the lock is still held, so another thread cannot
                // overwrite the shared array halfway through.
                String str = new String(cArr);
                return str;
            }
        } finally {
            ((androidx.core.util.d_2) this.second).a(holder);
        }
    }

    /**
     * Lowers the lock's count of interested threads. At zero it takes the entry out of the map and
     * offers it to the pool in second; the key must already be in the map.
     */
    public final void releaseLock(String str) {
        HeldLock heldLock;
        synchronized (this) {
            Object obj = ((Map) this.first).get(str);
            Analytics.checkNotNull(obj);
            heldLock = (HeldLock) obj;
            int i = heldLock.interestedThreads;
            // A count below 1 means release was called more often than acquire for this key, and
            // that throws.
            if (i >= 1) {
                int i2 = i - 1;
                heldLock.interestedThreads = i2;
                if (i2 == 0) {
                    obj = (HeldLock) ((Map) this.first).remove(str);
                    // The removed entry has to be the same one read above, otherwise the map and
                    // the count have drifted apart.
                    if (obj.equals(heldLock)) {
                        ((PoolHelper) this.second).offer((HeldLock) obj);
                    } else {
                        throw new IllegalStateException("Removed the wrong lock, expected to remove: " + heldLock + ", but actually removed: " + obj + ", safeKey: " + str);
                    }
                }
            } else {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + str + ", interestedThreads: " + heldLock.interestedThreads);
            }
        }
        // Unlocking happens outside the synchronized block, so the holder's monitor is not held
        // while the per-key lock is released.
        heldLock.lock.unlock();
    }

    /**
     * Synchronized on the holder, so lookups do not overlap with other synchronized calls on it.
     */
    public final synchronized ArrayList getEntries(Class cls) {
        return ((LoaderRegistry) this.first).getEntries(cls);
    }

    /**
     * The cache in first is locked only for the get and the put, and the digest is worked out in
     * between, so two threads that miss on the same key may both compute it and both store the
     * same string.
     */
    public final String getOrComputeDigest(CacheKey key) {
        String str;
        synchronized (this.first) {
            str = (String) ((SizedCache) this.first).get(key);
        }
        if (str == null) {
            str = computeDigest(key);
        }
        // The put runs on hits too, with the value just read.
        synchronized (this.first) {
            ((SizedCache) this.first).put(key, str);
        }
        return str;
    }

    /**
     * The stream is reset in finally, whether parse succeeds or throws, so the next parser starts
     * from the stream's mark.
     */
    public final int readFrom(HeaderParser headerParser) throws IOException {
        try {
            return headerParser.parse((InputStream) this.first, (h_2) this.second);
        } finally {
            ((InputStream) this.first).reset();
        }
    }

    /**
     * Adds the client info from first only when it is set, then sends the built message through
     * the logger in second; any Throwable is swallowed and logged under "BillingLogger", so
     * logging never breaks the caller.
     */
    public final void logDebugResult(zzff result) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.first;
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzj(result);
            ((b1_2) this.second).b((zzfz) builder.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return ((Encoder) this.second).getEncodeStrategy(options);
    }

    /**
     * Borrows a key from the pool in first, fills in the requested width, height and config, and
     * takes the last bitmap stored under that key, or null if there is none.
     */
    @Override
    public final Bitmap b(int i, int i2, Bitmap.Config config) {
        b_2 key = (b_2) ((c_2) this.first).obtain();
        key.b = i;
        key.c = i2;
        key.d = config;
        return (Bitmap) ((TaggedHolder) this.second).pollBucket(key);
    }

    /**
     * Same path as logDebugResult, but the message carries an event instead of a result.
     */
    public final void logDebugEvent(zzfb event) {
        try {
            zzfy builder = zzfz.zzv();
            zzfm clientInfo = (zzfm) this.first;
            if (clientInfo != null) {
                builder.zzk(clientInfo);
            }
            builder.zzi(event);
            ((b1_2) this.second).b((zzfz) builder.zzc());
        } catch (Throwable unused) {
            zzb.zzj("BillingLogger", "Unable to log.");
        }
    }

    /**
     * The state always goes to the o0_2 in first; the future in second is completed only for t_2
     * states, or failed with the c value of an androidx.work.r_2 state.
     */
    public final void propagateResult(z_2 state) {
        ((o0_2) this.first).k(state);
        if (state instanceof t_2) {
            ((androidx.work.impl.utils.futures.i_2) this.second).h((t_2) state);
        } else if (state instanceof androidx.work.r_2) {
            ((androidx.work.impl.utils.futures.i_2) this.second).i(((androidx.work.r_2) state).c);
        }
    }

    /**
     * Status 0 posts the value to the callback on the Handler; any other status posts a failure
     * runnable that carries the status code.
     */
    public final void postResult(TaskResult result) {
        if (result.status == 0) {
            CompatHelper callback = (CompatHelper) this.first;
            ((Handler) this.second).post(new TaskRunnable(this, 0, callback, result.value));
            return;
        }
        final CompatHelper failedCallback = (CompatHelper) this.first;
        final int i = result.status;
        ((Handler) this.second).post(new androidx.activity.f_2(this, failedCallback, i));
    }

    /**
     * Only kind 9 compares by value, matching an androidx.core.util.c_2 whose a and b equal first
     * and second, with null equal to null; every other kind uses identity.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (this.kind != 9) {
            return super.equals(obj);
        }
        if (obj instanceof androidx.core.util.c_2) {
            androidx.core.util.c_2 pair = (androidx.core.util.c_2) obj;
            Object obj2 = pair.a;
            Object obj3 = this.first;
            if (((obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) ? 1 : null) != null) {
                obj2 = pair.b;
                obj3 = this.second;
                if (obj2 == obj3 || (obj2 != null && obj2.equals(obj3))) {
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * For kind 9, nulls count as 0, so first null and second "x" hash to "x".hashCode().
     */
    @Override
    public final int hashCode() {
        if (this.kind != 9) {
            return super.hashCode();
        }
        Object obj = this.first;
        int i = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        return i ^ (obj2 != null ? obj2.hashCode() : 0);
    }

    @Override
    public final int k(Bitmap bitmap) {
        return Utils.getBitmapByteSize(bitmap);
    }

    @Override
    public final String getKeyString() {
        return (String) this.first;
    }

    @Override
    public final String g(int i, int i2, Bitmap.Config config) {
        return describeSize(i, i2, config);
    }

    /**
     * A new key gets an entry linked just before the head, at the far end of the walk that follows
     * c from the head; a key already present keeps its place in the ring.
     */
    public final void putInList(k_2 key, Object obj) {
        f_2 entry = (f_2) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new f_2(key);
            // The fresh entry is first unlinked from whatever its own c and d point to, then
            // spliced in between the head's old d and the head.
            f_2 previous = entry.d;
            previous.c = entry.c;
            entry.c.d = previous;
            f_2 head = (f_2) this.first;
            entry.d = head.d;
            entry.c = head;
            head.d = entry;
            entry.d.c = entry;
            ((Map) this.second).put(key, entry);
        } else {
            // An existing entry already holds an equal key, so the lookup key is not stored and
            // a() is called on it.
            key.a();
        }
        // The value list is created on first use.
        if (entry.b == null) {
            entry.b = new ArrayList();
        }
        entry.b.add(obj);
    }

    @Override
    public final String e(Bitmap bitmap) {
        return describeSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
    }

    /**
     * Reaches into the kind-21 holder in second and returns the last bitmap of the entry nearest
     * the back that still has one.
     */
    @Override
    public final Bitmap removeLast() {
        return (Bitmap) ((TaggedHolder) this.second).evictLast();
    }

    /**
     * Files the bitmap under a pooled key built from its own width, height and config, so b() can
     * later find it with the same three values.
     */
    @Override
    public final void a(Bitmap bitmap) {
        KeyPool keyPool = (c_2) this.first;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap.Config config = bitmap.getConfig();
        b_2 key = (b_2) keyPool.obtain();
        key.b = width;
        key.c = height;
        key.d = config;
        ((TaggedHolder) this.second).putInList(key, bitmap);
    }

    /**
     * Sets the stream's c to the length of its a array while holding the stream's lock.
     */
    @Override
    public final void i() {
        com.bumptech.glide.load.resource.bitmap.t_2 stream = (com.bumptech.glide.load.resource.bitmap.t_2) this.first;
        synchronized (stream) {
            stream.c = stream.a.length;
        }
    }

    /**
     * If the stream in second recorded an IOException while decoding, a non-null bitmap is handed
     * back to the pool before the exception is rethrown unchecked.
     */
    @Override
    public final void c(Bitmap bitmap, com.bumptech.glide.load.engine.bitmap_recycle.d_2 bitmapPool) {
        IOException iOException = ((CatchingInputStream) this.second).exception;
        if (iOException != null) {
            if (bitmap != null) {
                bitmapPool.a(bitmap);
            }
            throw sneakyThrow(iOException);
        }
    }

    /**
     * Data for a load entry that is no longer the generator's current f is ignored, so an outdated
     * fetch cannot overwrite the active one.
     */
    @Override
    public final void h(Object obj) {
        i0_2 generator = (i0_2) this.second;
        LoadEntry loadEntry = (LoadEntry) this.first;
        LoadEntry current = generator.f;
        Object obj2 = (current == null || current != loadEntry) ? null : 1;
        if (obj2 != null) {
            i0_2 generator2 = (i0_2) this.second;
            LoadEntry loadEntry2 = (LoadEntry) this.first;
            p_2 strategy = generator2.a.p;
            e_2 fetcher = loadEntry2.fetcher;
            // Null data, or data the cache strategy rejects for this fetcher's c() value, goes
            // straight to the callback; otherwise it is kept in the generator's e and b.d() is
            // called.
            if (obj == null || !strategy.a(fetcher.c())) {
                com.bumptech.glide.load.engine.f_2 callback = generator2.b;
                CacheKey sourceKey = loadEntry2.sourceKey;
                e_2 fetcher2 = loadEntry2.fetcher;
                callback.e(sourceKey, obj, fetcher2, fetcher2.c(), generator2.g);
                return;
            }
            generator2.e = obj;
            generator2.b.d();
        }
    }

    /**
     * The same identity check as h() screens out failures from outdated loads before the error is
     * passed to the callback.
     */
    @Override
    public final void d(Exception exception) {
        i0_2 generator = (i0_2) this.second;
        LoadEntry loadEntry = (LoadEntry) this.first;
        LoadEntry current = generator.f;
        Object obj = (current == null || current != loadEntry) ? null : 1;
        if (obj != null) {
            ((i0_2) this.second).b.a(((i0_2) this.second).g, exception, ((LoadEntry) this.first).fetcher, ((LoadEntry) this.first).fetcher.c());
        }
    }

    /**
     * Kinds 2, 9, 20 and 21 have their own text; the rest use Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "Bounds{lower=" + this.first + " upper=" + this.second + "}";
            case 9:
                return "Pair{" + this.first + " " + this.second + "}";
            case 20:
                return "AttributeStrategy:\n  " + this.second;
            case 21:
                // Walks c from the head until it returns to the head; two entries with 3 and 0
                // values print "GroupedLinkedMap( {k1:3}, {k2:0} )".
                StringBuilder stringBuilder = new StringBuilder("GroupedLinkedMap( ");
                f_2 entry = ((f_2) this.first).c;
                boolean z = false;
                while (!entry.equals((f_2) this.first)) {
                    stringBuilder.append('{');
                    stringBuilder.append(entry.a);
                    stringBuilder.append(':');
                    ArrayList arrayList = entry.b;
                    stringBuilder.append(arrayList != null ? arrayList.size() : 0);
                    stringBuilder.append("}, ");
                    entry = entry.c;
                    z = true;
                }
                // The trailing ", " is cut only when at least one entry was printed.
                if (z) {
                    stringBuilder.delete(stringBuilder.length() - 2, stringBuilder.length());
                }
                return stringBuilder.append(" )").toString();
            default:
                return super.toString();
        }
    }

    /**
     * An unknown key still gets an entry, which is moved to the front just like a found one, and
     * then null is returned because its list is empty.
     */
    public final Object pollBucket(k_2 key) {
        f_2 entry = (f_2) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new f_2(key);
            ((Map) this.second).put(key, entry);
        } else {
            key.a();
        }
        // The entry is unlinked and placed right after the head, in the head's c slot, so recently
        // polled keys sit at the front and evictLast reaches them last.
        entry.d.c = entry.c;
        entry.c.d = entry.d;
        entry.d = (f_2) this.first;
        entry.c = ((f_2) this.first).c;
        entry.d.c = entry;
        entry.c.d = entry;
        Object obj = null;
        ArrayList arrayList = entry.b;
        int size = arrayList != null ? arrayList.size() : 0;
        // The value taken is the last one in the list.
        if (size > 0) {
            obj = entry.b.remove(size - 1);
        }
        return obj;
    }

    /**
     * Starts at the back (the head's d) and moves toward the front, returning the first value it
     * can remove; returns null once the walk comes back to the head.
     */
    public final Object evictLast() {
        f_2 entry = ((f_2) this.first).d;
        Object obj;
        while (!entry.equals((f_2) this.first)) {
            ArrayList arrayList = entry.b;
            obj = null;
            int size = arrayList != null ? arrayList.size() : 0;
            if (size > 0) {
                obj = entry.b.remove(size - 1);
            }
            if (obj != null) {
                return obj;
            }
            // An entry with no values left is unlinked, dropped from the map and has a() called on
            // its key; its d still points at the next entry to visit.
            f_2 previous = entry.d;
            previous.c = entry.c;
            entry.c.d = previous;
            ((Map) this.second).remove(entry.a);
            ((k_2) entry.a).a();
            entry = entry.d;
        }
        return null;
    }

    /**
     * Kind 12: the client info may be null, and logging then sends messages without it.
     */
    public TaggedHolder(Context context, zzfm clientInfo) {
        this.kind = 12;
        this.second = new b1_2(context);
        this.first = clientInfo;
    }

    @Override
    public final void onCancel() {
        ((w_2) this.first).cancel();
    }

    /**
     * this is handed to the listener wrapper while the constructor is still running, after kind
     * and first are already set.
     */
    public TaggedHolder(Context context, com.android.billingclient.api.q_2 listener, TaggedHolder taggedHolder) {
        this.kind = 14;
        this.first = context;
        this.second = new com.android.billingclient.api.w_2(this, listener, taggedHolder);
    }

    /**
     * Insets for which a.m() is true are returned untouched. Otherwise each side starts from the
     * parent's value and drops to the smallest value any child returns: a parent top of 48 with
     * child tops 48 and 0 ends at 0.
     */
    @Override
    public final j2_2 onApplyWindowInsets(View view, j2_2 insets) {
        j2_2 onApplyWindowInsets = ViewCompat.onApplyWindowInsets(view, insets);
        if (onApplyWindowInsets.a.m()) {
            return onApplyWindowInsets;
        }
        Rect rect = (Rect) this.first;
        rect.left = onApplyWindowInsets.c();
        rect.top = onApplyWindowInsets.e();
        rect.right = onApplyWindowInsets.d();
        rect.bottom = onApplyWindowInsets.b();
        // Every child gets the same parent insets, not what the previous child returned.
        int childCount = ((ViewPager) this.second).getChildCount();
        for (int i = 0; i < childCount; i++) {
            j2_2 dispatchApplyWindowInsets = ViewCompat.dispatchApplyWindowInsets(((ViewPager) this.second).getChildAt(i), onApplyWindowInsets);
            rect.left = Math.min(dispatchApplyWindowInsets.c(), rect.left);
            rect.top = Math.min(dispatchApplyWindowInsets.e(), rect.top);
            rect.right = Math.min(dispatchApplyWindowInsets.d(), rect.right);
            rect.bottom = Math.min(dispatchApplyWindowInsets.b(), rect.bottom);
        }
        // The result is the parent's insets with the combined rect as the new inset values.
        CompatHelper builder = new CompatHelper(onApplyWindowInsets);
        EdgeInsets edgeInsets = EdgeInsets.of(rect.left, rect.top, rect.right, rect.bottom);
        a2_2 builderImpl = (a2_2) builder.impl;
        builderImpl.f(edgeInsets);
        return builder.build();
    }

    /**
     * Builds parallel arrays of ints and floats from two lists; kind stays 0, and if the second
     * list is shorter than the first the loop throws IndexOutOfBoundsException.
     */
    public TaggedHolder(ArrayList arrayList, ArrayList arrayList2) {
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * The two values get fixed positions 0 and 1.
     */
    public TaggedHolder(int i, int i2) {
        this.first = new int[]{i, i2};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * The three values get fixed positions 0, 0.5 and 1.
     */
    public TaggedHolder(int i, int i2, int i3) {
        this.first = new int[]{i, i2, i3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * The argument is ignored and both slots stay null.
     */
    public TaggedHolder(Object obj) {
        this.kind = 11;
    }

    /**
     * Kind 25 keeps the registry in first, which getEntries reads from.
     */
    public TaggedHolder(LoaderRegistry registry) {
        this.kind = 25;
        this.second = new com.bumptech.glide.j_2(1);
        this.first = registry;
    }

    /**
     * Takes a byte array from the array pool when one is set, and otherwise allocates a new one of
     * the requested size.
     */
    public final byte[] getBuffer(int i) {
        h_2 arrayPool = (h_2) this.second;
        if (arrayPool != null) {
            return (byte[]) ((h_2) this.second).d(byte[].class, i);
        }
        return new byte[i];
    }

    /**
     * Takes the bitmap out of the resource's BitmapDrawable, wraps it with the bitmap pool in
     * first, and hands the encoding to the encoder in second.
     */
    @Override
    public final boolean encode(Object obj, File file, EncodeOptions options) {
        return ((Encoder) this.second).encode(new com.bumptech.glide.load.resource.bitmap.c_2(((BitmapDrawable) ((e0_2) obj).b()).getBitmap(), (com.bumptech.glide.load.engine.bitmap_recycle.d_2) this.first), file, options);
    }

    /**
     * The set is backed by an IdentityHashMap, so members are told apart by reference and not by
     * equals.
     */
    public TaggedHolder(Registry registry) {
        this.kind = 4;
        this.first = Collections.newSetFromMap(new IdentityHashMap());
        this.second = registry;
    }

    /**
     * Kind 5 keeps the string in first, so getKeyString returns it; second is null.
     */
    public TaggedHolder(String str) {
        this(5, str, null);
    }

    /**
     * Builds a kind-25 holder around a new LoaderRegistry that uses this pool.
     */
    public TaggedHolder(androidx.core.util.d_2 pool) {
        this(new LoaderRegistry(pool));
    }

    /**
     * The Rect in first is reused on every inset pass, and onApplyWindowInsets resets all four
     * sides before using it.
     */
    public TaggedHolder(ViewPager viewPager) {
        this.kind = 7;
        this.second = viewPager;
        this.first = new Rect();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the checked exception leave callers that do not declare it; the
        // RuntimeException return type is there so callers can write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
