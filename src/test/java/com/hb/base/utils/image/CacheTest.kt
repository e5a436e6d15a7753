/*
 * Checks which directory CacheManager.clear empties depending on the external storage state. While
 * storage is unmounted, clear empties the app's internal cache dir and leaves GraffitiCreator's
 * folder alone; while it is mounted, clear empties that folder and leaves the internal dir alone.
 * It also checks that the constructor creates a missing folder and that clear copes with the
 * folder vanishing afterwards.
 */
package com.hb.base.utils.image

import android.os.Environment
import com.hb.gc.app.AppTest
import com.hb.gc.app.GraffitiCreator
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Under Robolectric, `folder` is the external cache dir, distinct from the internal one. */
class CacheTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    private val folder get() = File(GraffitiCreator.folder)

    private fun fill(dir: File) = listOf("a.png", "b.png").map { File(dir, it).apply { writeText("x") } }

    @Test
    fun clearEmptiesTheInternalCacheDirWhileExternalStorageIsNotMounted() {
        // Guards the premise that the default storage state here is not mounted.
        assertTrue(Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED)
        val cached = fill(app.cacheDir)
        val kept = fill(folder)
        CacheManager(app, GraffitiCreator.folder).clear()
        assertTrue(cached.none { it.exists() })
        assertTrue(kept.all { it.exists() })
    }

    @Test
    fun clearEmptiesTheFolderWhileExternalStorageIsMounted() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val cached = fill(folder)
        val kept = fill(app.cacheDir)
        CacheManager(app, GraffitiCreator.folder).clear()
        assertTrue(cached.none { it.exists() })
        assertTrue(kept.all { it.exists() })
    }

    @Test
    fun folderIsCreatedAndClearingItOnceGoneDoesNothing() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val missing = File(folder, "images")
        // The path ends with a separator, the same form GraffitiCreator.folder takes.
        val manager = CacheManager(app, missing.path + File.separator)
        assertTrue(missing.isDirectory)
        missing.delete()
        // Clearing a folder deleted after construction must not throw; the test passes if clear
        // returns.
        manager.clear()
    }
}
