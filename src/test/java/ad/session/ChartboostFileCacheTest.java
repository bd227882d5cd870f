/*
 * Robolectric test of the cache layout. Creating the locations must make eight folders under the
 * cache dir's .chartboost and resolve file names into precache, with the player cache beside them.
 * It must open a random-access file only once a temp file exists, and build a data source over a
 * SimpleCache.
 */
package ad.session;

import static org.junit.Assert.*;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ChartboostFileCacheTest {
    @Test
    public void createsFoldersResolvesFilesAndOpensVideos() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        CacheLocations cache = CacheDirFactory.INSTANCE.invoke(ctx);
        File root = new File(ctx.getCacheDir(), ".chartboost");
        // Every folder must exist right after the factory call, before any file is written.
        for (String dir : new String[] {"css", "html", "images", "js", "templates", "videos", "precache", "precache_queue"}) {
            assertTrue(dir, new File(root, dir).isDirectory());
        }
        assertEquals(new File(root, "precache/v1.mp4"), cache.resolveFile("v1.mp4"));
        assertEquals(new File(root, "precache/exoplayer-cache"), cache.getExoPlayerCacheDir());

        File videos = new File(root, "videos");
        VideoAsset asset = new VideoAsset(videos, "a.mp4");
        FileCache fileCache = new FileCache(new CacheDirs(videos));
        TempFileDownloadHelper helper = new TempFileDownloadHelper();
        // With no a.mp4.tmp on disk, the creator returns null; after one byte is written below,
        // the same call returns a file.
        assertNull(RandomAccessFileCreator.INSTANCE.invoke(asset, helper, fileCache));
        try (FileOutputStream out = new FileOutputStream(new File(videos, "a.mp4.tmp"))) {
            out.write(1);
        }
        assertNotNull(RandomAccessFileCreator.INSTANCE.invoke(asset, helper, fileCache));

        // NoOpCacheEvictor keeps every entry. release frees the folder's lock, so a later
        // SimpleCache can open on the same folder.
        SimpleCache exoCache = new SimpleCache(cache.getExoPlayerCacheDir(), new NoOpCacheEvictor());
        assertNotNull(CacheFactoryBuilderKt.cacheDataSourceFactory(exoCache, new DefaultHttpDataSource.Factory()).createDataSource());
        exoCache.release();
    }
}
