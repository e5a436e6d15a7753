/*
 * Checks start-up as a device would run it. The manifest's App is created and Koin serves both
 * view models. GraffitiCreator points its folder at the external cache dir when that exists and
 * uses HBImageHelper. MainActivity comes up shown, with the app-open ad logged, and the screen is
 * drawn to a PNG for inspection. A second test checks that the app-open ad targets the activity
 * still in front after another one is destroyed.
 */
package com.hb.gc.app

import android.graphics.Bitmap
import android.graphics.Canvas
import com.hb.gc.ui.detail.DetailViewModel
import com.hb.gc.ui.main.MainActivity
import com.hb.gc.ui.main.MainViewModel
import com.hb.gc.utils.image.HBImageHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Native graphics so that drawing the decor view produces real pixels for the PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest : AppTest() {
    @Test
    fun appStartsFromItsManifestAndShowsTheMainScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val koin = GlobalContext.get()
        assertNotNull(koin.getOrNull<MainViewModel>(MainViewModel::class))
        assertNotNull(koin.getOrNull<DetailViewModel>(DetailViewModel::class))
        // Expected folder: the external cache dir if it exists, otherwise the internal one, with a
        // trailing separator.
        val cache = (app.externalCacheDir?.takeIf { it.exists() } ?: app.cacheDir).absolutePath
        assertEquals(cache + File.separator, GraffitiCreator.folder)
        assertTrue(GraffitiCreator.imageHelper is HBImageHelper)

        val activity = launch(MainActivity::class.java)
        val root = activity.window.decorView
        assertTrue(root.isShown)
        // The app-open ad, loaded at start, is shown when the process comes to the foreground.
        assertTrue(logged("Ads").any { it.startsWith("app-open ad shown") })

        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        File("target/main-screen.png").outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun appOpenAdShowsOnTheActivityInFrontWhenAnotherCloses() {
        val behind = Robolectric.buildActivity(MainActivity::class.java).setup()
        val front = launch(MainActivity::class.java)
        // Destroying the activity behind must not leave the ad bound to it.
        behind.pause().stop().destroy()
        GraffitiCreator.showAds()
        // The last ad log line must name the front activity.
        assertEquals("app-open ad shown on $front", logged("Ads").last())
    }
}
