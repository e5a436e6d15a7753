/*
 * Base for Robolectric tests that boot the real application. It tracks each activity a test
 * launches and, after each test, tears everything down so the next test starts from a clean state.
 */
package com.hb.gc.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ConsumeParams
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * The app as the host starts it: the Application from the manifest, lifecycle-process's
 * initializer (which Robolectric does not create), then the activities a test launches.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun startHost() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
    }

    /**
     * setup() drives the activity through create, start, resume and visible; the controller is
     * kept so that stopHost can destroy it.
     */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    /**
     * Runs main-looper tasks that fall due within millis of fake time; with 0, only the tasks due
     * now run.
     */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Messages logged under tag, in order; tests match ad events by their text.
     */
    fun logged(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    /** Closes what the test opened and undoes what outlives the Application in this JVM. */
    @After
    fun stopHost() {
        // Reverse order destroys the newest activity first; activities that are already destroyed,
        // such as those that finished themselves, are skipped.
        controllers.reversed().forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // One fake second lets delayed main-thread work left by the destroyed activities run
        // before Koin stops.
        idle(1000)
        stopKoin()
        val client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).build()
        // Purchases made during a test are consumed so they do not carry over into later tests in
        // this JVM.
        client.queryPurchases("inapp").purchasesList.forEach {
            client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(it.purchaseToken).build()) { _, _ -> }
        }
        // Resets the categories: those with an id above 6 get purchase true, and only the first is
        // selected.
        CategoryProvider.getCategories().forEachIndexed { i, category ->
            category.purchase = category.id > 6
            category.isSelected = i == 0
        }
    }
}
