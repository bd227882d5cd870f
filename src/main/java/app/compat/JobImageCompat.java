/*
 * Static helpers that mark a job builder important while the app is in the foreground and make an
 * image decoder allocate hardware bitmaps.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.ImageDecoder;

public final class JobImageCompat {
    public static void markImportantWhileForeground(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void useHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
    }
}
