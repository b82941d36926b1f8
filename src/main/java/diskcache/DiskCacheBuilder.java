/*
 * Builds a CacheHandle from fields the caller sets first, working out the cache size along the
 * way: with a positive maxSizeRatio the size comes from the directory's volume, clamped to minSize
 * and maxSize; otherwise it is zero.
 */
package diskcache;

import android.os.StatFs;

import java.io.File;

import kotlin.ranges.RangesKt;

import kotlinx.coroutines.CoroutineDispatcher;

import okio.FileSystem;
import okio.Path;

public final class DiskCacheBuilder {
    public CoroutineDispatcher dispatcher;
    public Path directory;
    public FileSystem fileSystem;
    public long maxSize;
    public long minSize;
    public double maxSizeRatio;

    public final CacheHandle build() {
        long size;
        Path directory = this.directory;
        if (directory != null) {
            double ratio = this.maxSizeRatio;
            if (ratio > 0.0d) {
                try {
                    File file = directory.toFile();
                    // The directory is created first so StatFs has an existing path to measure;
                    // mkdir's result is ignored, so an existing directory is fine.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs statFs = new StatFs(absolutePath);
                    // Ratio times the volume's total bytes, for example 0.02 of 64 GiB is about
                    // 1.3 GiB, then passed with minSize and maxSize to RangesKt.coerceIn.
                    size = RangesKt.coerceIn((long) (ratio * statFs.getBlockCountLong() * statFs.getBlockSizeLong()), this.minSize, this.maxSize);
                } catch (Exception unused) {
                    // Any exception while sizing falls back to minSize rather than failing the
                    // build.
                    size = this.minSize;
                }
            } else {
                // A ratio of zero or below gives size 0 without applying minSize.
                size = 0;
            }
            return new CacheHandle(size, this.dispatcher, this.fileSystem, directory);
        }
        throw new IllegalStateException("directory == null");
    }
}
