/*
 * Compares two objects in one of fifteen ways, chosen by kind. Kind 0 orders byte arrays itself:
 * first by length, then by signed byte values. Kinds 1 through 13, and every other kind through
 * the default branch, forward to compare methods in media, crash-reporting and cache libraries.
 * Each of these casts both arguments to the type that method expects.
 */
package app.task;

import com.applovin.exoplayer2.v_2;
import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.anrreport.ANRHandler;
import com.facebook.internal.instrument.crashreport.CrashHandler;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import com.facebook.internal.instrument.errorreport.ErrorReportHandler;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.mp4.SlowMotionData;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object x, Object y) {
        switch(kind) {
            case 0:
                byte[] left = (byte[])x;
                byte[] right = (byte[])y;

                // Shorter arrays sort first; equal lengths compare byte by byte.
                if (left.length != right.length) {
                    // Both lengths are non-negative, so the subtraction cannot overflow. For
                    // lengths 3 and 5 the result is -2, so the shorter array sorts first.
                    return left.length - right.length;
                }

                int difference;
                for(int i = 0; i < left.length; ++i) {
                    byte leftByte = left[i];
                    byte rightByte = right[i];
                    boolean differs;
                    // Bytes are signed. For -128 and 1 the result is -128 - 1 = -129, so a byte of
                    // -128 sorts before 1.
                    if (leftByte != rightByte) {
                        differs = true;
                    } else {
                        differs = false;
                    }

                    if (differs) {
                        difference = leftByte - rightByte;
                        return difference;
                    }
                }

                // Same length and equal bytes at every index make the arrays compare equal.
                difference = 0;
                return difference;
            case 1:
                // An argument of another type throws ClassCastException here, before any
                // comparison runs.
                return com.applovin.exoplayer2.g.f.c_2.a.b((com.applovin.exoplayer2.g.f.c_2.a)x, (com.applovin.exoplayer2.g.f.c_2.a)y);
            case 2:
                return com.applovin.exoplayer2.j.b_2.a((v_2)x, (v_2)y);
            case 3:
                return com.applovin.exoplayer2.j.c_2.d((Integer)x, (Integer)y);
            case 4:
                return com.applovin.exoplayer2.j.c_2.c((Integer)x, (Integer)y);
            case 5:
                return ANRHandler.b((InstrumentData)x, (InstrumentData)y);
            case 6:
                return ((CrashHandler.Companion) null).b((InstrumentData)x, (InstrumentData)y);
            case 7:
                return ErrorReportHandler.a((ErrorReportData)x, (ErrorReportData)y);
            case 8:
                return SlowMotionData.Segment.a((SlowMotionData.Segment)x, (SlowMotionData.Segment)y);
            case 9:
                return BaseTrackSelection.a((Format)x, (Format)y);
            case 10:
                // Kinds 10 and 11 compare Integers with two separate methods of the track
                // selector.
                return DefaultTrackSelector.b((Integer)x, (Integer)y);
            case 11:
                return DefaultTrackSelector.a((Integer)x, (Integer)y);
            case 12:
                return LeastRecentlyUsedCacheEvictor.a((CacheSpan)x, (CacheSpan)y);
            case 13:
                return CrashlyticsReportPersistence.c((File)x, (File)y);
            default:
                // Kind 14, negative kinds and any kind above 14 all land on this file comparison.
                return CrashlyticsReportPersistence.a((File)x, (File)y);
        }
    }
}
