/*
 * Drives DetailActivity through Intents carrying a word, a category and a purchase flag, and
 * checks the screen from the outside. It checks that there is one character view per letter, each
 * at view_character's own size, with the word scaled uniformly to fit the content width. It also
 * covers the title and step counter, and which drawable each of the three overlay layers shows at
 * each step. Further tests cover the resources every word length and letter need, saving to
 * MediaStore only with storage permission, and the interstitial on back and the banner hiding
 * after three seconds, both skipped when purchased. Overlay drawables are identified by the
 * resource id Robolectric records on each drawable.
 */
package com.hb.gc.ui.detail

import android.Manifest
import android.content.ContentUris
import android.content.Intent
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.hb.gc.app.AppTest
import com.hb.gc.app.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit

class DetailScreenTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Time on this scheduler stands still until the test calls advanceTimeBy.
     */
    private val clock = TestScheduler()
    private val chars = listOf(R.id.char_00, R.id.char_01, R.id.char_02, R.id.char_03)
    private val overlays = listOf(R.id.overlay_0, R.id.overlay_1, R.id.overlay_2)

    /** The banner's 3 s delay runs on the computation scheduler: made a clock the test moves. */
    @Before fun takeClock() = RxJavaPlugins.setComputationSchedulerHandler { clock }
    /**
     * Restores the real schedulers so this clock does not leak into other tests.
     */
    @After fun giveClockBack() = RxJavaPlugins.reset()

    /**
     * idle() runs the main-looper work queued during launch before the test looks at any views.
     */
    private fun open(word: String, category: Int = 1, bought: Boolean = false) = launch(
        DetailActivity::class.java, Intent(app, DetailActivity::class.java).putExtra("CATEGORY_ID", category)
            .putExtra("DATA_STRING", word).putExtra("IS_PURCHASED", bought)
    ).also { idle() }

    /**
     * The non-null assertion makes a missing id fail the test at once.
     */
    private fun <T : View> DetailActivity.view(id: Int): T = findViewById<T>(id)!!
    private fun DetailActivity.click(id: Int) = view<View>(id).performClick()
    private fun DetailActivity.text(id: Int) = view<TextView>(id).text.toString()
    /**
     * Laid-out width and height, compared against characterSize.
     */
    private fun DetailActivity.sizeOf(id: Int) = view<View>(id).let { listOf(it.width, it.height) }
    /** The size view_character declares for itself. */
    private fun DetailActivity.characterSize() = layoutInflater.inflate(R.layout.view_character, FrameLayout(this), false)
        .layoutParams.let { listOf(it.width, it.height) }

    /** Resource names on overlay_0..2 of character [i], null for a cleared layer. */
    private fun DetailActivity.layers(i: Int) = view<View>(chars[i]).let { c ->
        overlays.map { c.findViewById<ImageView>(it)!!.drawable?.let { d -> resources.getResourceEntryName(shadowOf(d).createdFromResId) } }
    }

    @Test
    fun wordIsLaidOutOneCharacterPerLetterScaledToFit() {
        val screen = open("HOLA", category = 2)
        val content = screen.view<ViewGroup>(R.id.content)
        assertEquals(1, content.childCount) // the measuring view_character is gone again
        val word = content.getChildAt(0) as ViewGroup
        assertEquals(4, word.childCount)
        // Every character must match the declared size, whatever size the word layout sets.
        chars.forEach { assertEquals(screen.characterSize(), screen.sizeOf(it)) }
        assertEquals(word.scaleX, word.scaleY)
        // Uniform scaling must keep the scaled word no wider than the content.
        assertTrue(word.scaleX > 0 && word.width * word.scaleX <= content.width)
        assertEquals("HOLA", screen.text(R.id.text_title))
        // The step total is 11 here, against 7 for "AB" in category 1 below.
        assertEquals("01 / 11", screen.text(R.id.text_steps))
        // Names follow abc<category>_<letter>_<layer>: here category 2, letter h, layer gris on
        // overlay_2, while the other letters are blank.
        assertEquals(listOf(null, null, "abc2_h_gris"), screen.layers(0))
        (1..3).forEach { assertEquals(listOf(null, null, null), screen.layers(it)) }
    }

    @Test
    fun everyCharacterTakesViewCharactersSizeWhateverItsLayoutSays() {
        val screen = open("ABC") // layout_characters_3 gives char_00 and char_02 the wider view_character_w
        chars.take(3).forEach { assertEquals(screen.characterSize(), screen.sizeOf(it)) }
    }

    @Test
    fun aOneLetterWordClosesTheScreen() = assertTrue(open("H").isFinishing)

    @Test
    fun everyWordLengthHasALayoutWithOneCharacterPerLetter() {
        // "AB" is opened only to get the activity's resources and inflater.
        val (res, inflater) = open("AB").let { it.resources to it.layoutInflater }
        for (n in 2..12) {
            // Looked up by name, so a missing layout_characters_n gives id 0 and the inflate
            // fails.
            val word = inflater.inflate(res.getIdentifier("layout_characters_$n", "layout", app.packageName), null) as ViewGroup
            assertEquals(n, word.childCount)
            for (i in 0 until n) {
                // Character ids are zero-padded: char_00 up to char_11 for twelve letters.
                val c = word.findViewById<View>(res.getIdentifier("char_%02d".format(i), "id", app.packageName))!!
                // The message names the word length and character index of a failing case.
                overlays.forEach { assertTrue("$n/$i", c.findViewById<View>(it) is ImageView) }
            }
        }
    }

    @Test
    fun everyLetterOfEveryCategoryHasItsTenLayers() {
        // The ten layer suffixes, listed in the order in which they first appear in the step
        // sequence tested below.
        val types = "gris naranja verde sombra_naranja sombra_blanco sombra_negro negro trazo sombra_color color".split(" ")
        for (category in 1..12) for (letter in 'a'..'z') for (type in types) {
            val name = "abc${category}_${letter}_$type"
            // getIdentifier returns 0 for a missing drawable; 12 categories × 26 letters × 10
            // layers = 3120 names are checked.
            assertNotEquals(name, 0, app.resources.getIdentifier(name, "drawable", app.packageName))
        }
    }

    @Test
    fun nextAndPrevStepThroughTheDrawingAndBack() {
        val screen = open("AB")
        // Each triple is overlay_0, overlay_1, overlay_2; these four show one layer on overlay_2,
        // or none at all.
        val (none, g, o, v) = listOf(null, "gris", "naranja", "verde").map { listOf(null, null, it) }
        val nv = listOf(null, "sombra_naranja", "verde")
        val bn = listOf("sombra_blanco", "sombra_negro", "negro")
        val tc = listOf("trazo", "sombra_color", "color")
        // Letter b trails a by one step through step 4 (at step 3, a shows naranja while b still
        // shows gris); from step 5 on, both show the same triple.
        val expected = listOf(g to none, g to g, o to g, v to o, nv to nv, bn to bn, tc to tc).map { (a, b) ->
            listOf(a.map { it?.let { "abc1_a_$it" } }, b.map { it?.let { "abc1_b_$it" } })
        }
        fun now() = listOf(screen.layers(0), screen.layers(1))
        val seen = mutableListOf<List<List<String?>>>()
        for (step in 1..7) {
            // Step 1 is the state on opening; each later step takes one click on next.
            if (step > 1) screen.click(R.id.button_next)
            assertEquals("%02d / 07".format(step), screen.text(R.id.text_steps))
            seen += now()
            // Snapshots are kept so that the backward walk can compare against what was seen going
            // forward.
            assertEquals("step $step", expected[step - 1], seen.last())
        }
        // Next at the last step must change nothing, neither the counter nor the layers.
        screen.click(R.id.button_next)
        assertEquals("07 / 07", screen.text(R.id.text_steps))
        assertEquals(seen.last(), now())
        for (step in 6 downTo 1) {
            screen.click(R.id.button_prev)
            assertEquals("%02d / 07".format(step), screen.text(R.id.text_steps))
            // Prev must restore exactly the layers of the earlier step, not just the counter.
            assertEquals("back at step $step", seen[step - 1], now())
        }
        // Prev at step one changes nothing either.
        screen.click(R.id.button_prev)
        assertEquals("01 / 07", screen.text(R.id.text_steps))
        assertEquals(seen.first(), now())
    }

    @Test
    @Suppress("DEPRECATION") // Robolectric's statement lists: no provider serves MediaStore here
    fun saveAsksForStoragePermissionAndSavesNothingWithoutIt() {
        val screen = open("AB")
        // Without the permission granted, the click must only request WRITE_EXTERNAL_STORAGE, with
        // no MediaStore insert and no toast.
        screen.click(R.id.button_save)
        assertArrayEquals(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            shadowOf(screen).lastRequestedPermission.requestedPermissions)
        assertTrue(shadowOf(screen.contentResolver).insertStatements.isEmpty())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real JPEG encoding of a real drawing
    @Suppress("DEPRECATION")
    fun saveWritesTheDrawingToTheGalleryAsAJpeg() {
        // Granted before launch so that the click goes on to save.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = open("AB")
        val resolver = shadowOf(screen.contentResolver)
        resolver.setNextDatabaseIdForInserts(0) // the row inserted next is .../media/1: its stream is recorded
        val jpeg = ByteArrayOutputStream()
        // The output stream for that URI is captured into jpeg.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), jpeg)
        screen.click(R.id.button_save)
        // single() fails unless exactly one row was inserted.
        val insert = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.uri)
        assertEquals("image/jpeg", insert.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // Nothing inserted is deleted again.
        assertTrue(resolver.deleteStatements.isEmpty())
        // The stream opens with the JPEG start bytes, read as unsigned values.
        assertEquals(listOf(0xFF, 0xD8, 0xFF), jpeg.toByteArray().take(3).map { it.toInt() and 0xFF })
        val picture = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size())
        // The decoded picture has the content view's laid-out size.
        assertEquals(screen.sizeOf(R.id.content), listOf(picture.width, picture.height))
        assertEquals("Save completed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backGoesThroughTheInterstitialUnlessBought() {
        val screen = open("AB")
        screen.click(R.id.button_back)
        // Exactly one interstitial log line for the screen that was not bought.
        assertEquals(listOf("interstitial shown"), logged("Ads").filter { it.startsWith("interstitial") })
        assertTrue(screen.isFinishing)

        val bought = open("AB", bought = true)
        bought.click(R.id.button_back)
        // The count stays at one: the bought screen shows no interstitial but still finishes.
        assertEquals(1, logged("Ads").count { it.startsWith("interstitial") })
        assertTrue(bought.isFinishing)
    }

    @Test
    fun bannerAreaIsHiddenAfterThreeSecondsUnlessBought() {
        val screen = open("AB")
        val bought = open("AB", bought = true)
        // At 2999 ms the banner is still visible, one millisecond before the delay ends.
        clock.advanceTimeBy(2999, TimeUnit.MILLISECONDS); idle()
        assertEquals(View.VISIBLE, screen.view<View>(R.id.viewgroup_ads).visibility)
        // The last millisecond hides the unbought screen's banner area; idle() then runs any work
        // the timer queued on the main looper.
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS); idle()
        assertEquals(View.GONE, screen.view<View>(R.id.viewgroup_ads).visibility)
        // The bought screen keeps its banner area visible after the three seconds.
        assertEquals(View.VISIBLE, bought.view<View>(R.id.viewgroup_ads).visibility)
    }
}
