package com.hb.gc.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.hb.gc.app.AppTest
import com.hb.gc.app.R
import com.hb.gc.ui.detail.DetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MainScreenTest : AppTest() {
    private lateinit var main: MainActivity
    /**
     * These are getters rather than stored views, so each read goes to the activity set by the
     * latest open().
     */
    private val input get() = main.requireViewById<TextView>(R.id.input)
    private val startKey get() = main.requireViewById<View>(R.id.key_start)
    private val rv get() = main.requireViewById<RecyclerView>(R.id.rv_category)

    private fun open() = launch(MainActivity::class.java).also { main = it; idle() }

    /**
     * For each letter, clicks the first key whose label equals it; a letter with no matching key
     * makes first throw NoSuchElementException.
     */
    private fun type(word: String) = word.forEach { letter ->
        val rows = listOf(R.id.row_01, R.id.row_02, R.id.row_03, R.id.row_04, R.id.row_05)
        // key_m is looked up on its own and added after the keys of the five rows.
        val keys = rows.flatMap { main.requireViewById<ViewGroup>(it).children.toList() } + main.requireViewById<View>(R.id.key_m)
        keys.first { (it as TextView).text == letter.toString() }.performClick()
    }

    private fun row(position: Int): View {
        // The adapter binds only rows that are laid out, so scrolling and idling first is what
        // lets findViewHolderForAdapterPosition return a holder for lower rows.
        rv.scrollToPosition(position)
        idle()
        return rv.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun pick(position: Int) = row(position).performClick().also { idle() }
    private fun start() = startKey.performClick().also { idle() }
    /**
     * A row counts as locked when its view_start child is visible.
     */
    private fun locked(position: Int) = row(position).requireViewById<View>(R.id.view_start).visibility == View.VISIBLE
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()
    private fun press(button: Int) = dialog().getButton(button).performClick().also { idle() }
    private fun detail() = shadowOf(main).nextStartedActivity
    /** Start with a word on category 7, the first one sold in the package. */
    private fun startLockedCategory() { pick(6); type("AB"); start() }

    // Job 2
    @Test
    fun keysTypeAWord() {
        open()
        type("AFKQVM")
        assertEquals("AFKQVM", input.text.toString())
        assertTrue(startKey.isEnabled)
    }

    @Test
    fun inputKeepsAtMostTwelveLetters() {
        open()
        // Thirteen letters are typed, and the thirteenth, Z, is dropped.
        type("ABCDEFGHIJKLZ")
        assertEquals("ABCDEFGHIJKL", input.text.toString())
    }

    @Test
    fun deleteRemovesTheLastLetterAndStartNeedsTwo() {
        open()
        type("AB")
        main.requireViewById<View>(R.id.key_delete).performClick()
        assertEquals("A", input.text.toString())
        assertFalse(startKey.isEnabled)
        // The second of these presses hits an already empty input, which stays empty.
        repeat(2) { main.requireViewById<View>(R.id.key_delete).performClick() }
        assertEquals("", input.text.toString())
    }

    // Job 3
    @Test
    fun categoriesListedAndTapMovesTheHighlight() {
        open()
        assertEquals(12, rv.adapter!!.itemCount)
        val chars = listOf(R.id.char_00, R.id.char_01, R.id.char_02)
        // Each of row 0's three character views shows the abc1 drawable for its letter; for
        // example, char_01 shows abc1_b_color.
        chars.zip(listOf("a", "b", "c")).forEach { (id, letter) ->
            val image = row(0).requireViewById<View>(id).requireViewById<ImageView>(R.id.overlay_2)
            val expected = main.resources.getIdentifier("abc1_${letter}_color", "drawable", main.packageName)
            assertEquals(expected, shadowOf(image.drawable).createdFromResId)
        }
        pick(2)
        assertEquals(R.drawable.bkg_category_selected, shadowOf(row(2).background).createdFromResId)
        // Only row 2 has a background, so the highlight moved rather than being added to another
        // row.
        assertEquals(listOf(2), (0 until 12).filter { row(it).background != null })
    }

    @Test
    fun onlyCategoriesSevenToTwelveAreLocked() {
        open()
        // Positions 6 to 11 are categories 7 to 12.
        assertEquals((6 until 12).toList(), (0 until 12).filter { locked(it) })
    }

    // Job 4
    @Test
    fun startShowsTheInterstitialThenOpensDetail() {
        open()
        pick(4)
        type("HELLO")
        start()
        assertTrue("interstitial shown" in logged("Ads"))
        val intent = detail()
        assertEquals(DetailActivity::class.java.name, intent.component!!.className)
        // Position 4 is category 5.
        assertEquals(5, intent.getIntExtra("CATEGORY_ID", 0))
        assertEquals("HELLO", intent.getStringExtra("DATA_STRING"))
        assertFalse(intent.getBooleanExtra("IS_PURCHASED", true))
    }

    @Test
    fun lockedCategoryGoesToTheOfferInstead() {
        open()
        startLockedCategory()
        assertTrue(message().contains("buying the package"))
        assertNull(detail())
    }

    // Job 5
    @Test
    fun buyingThePackageUnlocksItsCategories() {
        open()
        startLockedCategory()
        // Code 0 makes the stub's next flow end as paid, leaving one PURCHASED purchase in its
        // store.
        BillingClient.answerNextFlow(0)
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(logged("FirebaseAnalytics").any { it.contains("purchase") })
        assertEquals("Buy completed", ShadowToast.getTextOfLatestToast())
        assertTrue(message().startsWith("You purchased the package successfully"))
        // This second positive press dismisses the success dialog.
        press(AlertDialog.BUTTON_POSITIVE)
        assertEquals(emptyList<Int>(), (0 until 12).filter { locked(it) })
        start()
        val intent = detail()
        assertEquals(7, intent.getIntExtra("CATEGORY_ID", 0))
        assertTrue(intent.getBooleanExtra("IS_PURCHASED", false))
    }

    @Test
    fun unpaidFlowLeavesThePackageLocked() {
        open()
        startLockedCategory()
        // With no answerNextFlow call, the stub ends the flow as user-canceled with no purchase.
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(logged("FirebaseAnalytics").any { it.contains("purchase") })
        assertNull(ShadowToast.getTextOfLatestToast())
        assertTrue(locked(6))
        assertTrue(locked(11))
    }

    @Test
    fun errorSixOffersARetryThatShowsTheOfferAgain() {
        open()
        startLockedCategory()
        val offer = dialog()
        // Code 6 is neither OK nor canceled, so the screen treats it as an error and offers a
        // retry.
        BillingClient.answerNextFlow(6)
        press(AlertDialog.BUTTON_POSITIVE)
        assertTrue(message().contains("Try again?"))
        press(AlertDialog.BUTTON_POSITIVE)
        assertNotSame(offer, dialog())
        assertTrue(message().contains("buying the package"))
    }

    @Test
    fun clientNotReadyAsksToCheckTheConnection() {
        open()
        // Swaps in a client that was never given startConnection, so its isReady stays false.
        MainActivity::class.java.getDeclaredField("billingClient").apply { isAccessible = true }
            .set(main, BillingClient.newBuilder(main).build())
        startLockedCategory()
        assertTrue(message().contains("Please check your connection"))
    }

    @Test
    fun packageOwnedAtStartShowsTheSuccessDialog() {
        open()
        startLockedCategory()
        BillingClient.answerNextFlow(0)
        press(AlertDialog.BUTTON_POSITIVE)
        val first = dialog()
        // The stub's store is static, so the purchase bought above is still held when the new
        // activity queries at start.
        open()
        assertNotSame(first, dialog())
        assertTrue(dialog().isShowing)
        assertTrue(message().startsWith("You purchased the package successfully"))
    }
}
