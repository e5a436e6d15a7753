/*
 * Runs BaseFragment and BaseSharedNVMFragment inside a launched MainActivity and records what they
 * receive, to pin down their contract. The binding's root becomes the fragment's view. A plain
 * fragment gets its own MainViewModel, while the shared one gets the activity's. States set on the
 * view model reach onStateChange and bus events reach busEvent. Removal ends both, while a detach
 * and re-attach still leaves exactly one delivery each. States are pushed by writing one
 * synthesized State instance into the view model's MediatorLiveData and then draining the main
 * looper.
 */
package com.hb.base.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import com.hb.base.bus.EventBus
import com.hb.gc.app.AppTest
import com.hb.gc.app.R
import com.hb.gc.app.databinding.ViewCharacterBinding
import com.hb.gc.ui.main.MainActivity
import com.hb.gc.ui.main.MainViewModel
import io.reactivex.subjects.Subject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes
import sun.misc.Unsafe
import java.lang.invoke.MethodHandles

/**
 * Records states and bus events; vm and root let the tests reach viewModel and binding.
 */
class VmFragment : BaseFragment<MainViewModel, ViewCharacterBinding>() {
    val states = mutableListOf<BaseViewModel.State>()
    val events = mutableListOf<Any>()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewCharacterBinding.bind(inflater.inflate(R.layout.view_character, container, false))
    override fun setupViews() {}
    override fun onStateChange(state: BaseViewModel.State) { states += state }
    override fun busEvent(event: Any) { events += event }
    val vm get() = viewModel
    val root get() = binding.root
}

/**
 * Same recorder, but it exposes sharedViewModel so the test can compare it with the activity's
 * view model.
 */
class SharedFragment : BaseSharedNVMFragment<MainViewModel, ViewCharacterBinding>() {
    val states = mutableListOf<BaseViewModel.State>()
    val events = mutableListOf<Any>()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ViewCharacterBinding.bind(inflater.inflate(R.layout.view_character, container, false))
    override fun setupViews() {}
    override fun onStateChange(state: BaseViewModel.State) { states += state }
    override fun busEvent(event: Any) { events += event }
    val vm get() = sharedViewModel
}

class FragmentsTest : AppTest() {
    /**
     * Looked up on each use because AppTest stops Koin after every test.
     */
    private val bus get() = GlobalContext.get().get<EventBus>()

    private fun host(fragment: Fragment): MainActivity = launch(MainActivity::class.java).also {
        // commitNow attaches the fragment synchronously, so its view exists by the time host
        // returns.
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
    }

    /** Posts [event] once the fragment's subscription (made on an io thread) has reached the bus. */
    private fun post(event: Any) {
        val subject = bus.toObservable() as Subject<*>
        val end = System.currentTimeMillis() + 5000
        // Polls for up to 5 s because a PublishSubject drops events that are posted before anyone
        // subscribes.
        while (!subject.hasObservers() && System.currentTimeMillis() < end) Thread.sleep(10)
        bus.post(event)
        // Runs any delivery queued on the main looper before the test asserts.
        idle()
    }

    /**
     * Writes the shared synthesized State into the view model's LiveData; the cast is unchecked,
     * hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    private fun postState(vm: BaseViewModel) {
        (vm.state as MediatorLiveData<BaseViewModel.State>).value = state
        idle()
    }

    companion object {
        /**
         * State's constructor is private to BaseViewModel and the app declares no state, so this
         * defines a constructor-less subclass and allocates one without running a constructor.
         */
        val state: BaseViewModel.State by lazy {
            // ClassWriter(0) computes no frames or stack sizes, which the class does not need
            // because it declares no methods.
            val cw = ClassWriter(0)
            cw.visit(Opcodes.V1_8, Opcodes.ACC_PUBLIC, "com/hb/base/ui/PostedState", null, "com/hb/base/ui/BaseViewModel\$State", null)
            // Lookup.defineClass places the class in this lookup's package, com.hb.base.ui, which
            // is BaseViewModel's package.
            val type = MethodHandles.lookup().defineClass(cw.toByteArray())
            val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
            unsafe.allocateInstance(type) as BaseViewModel.State
        }
    }

    @Test
    fun fragmentGetsBindingOwnViewModelStatesAndBusEvents() {
        val fragment = VmFragment()
        val activity = host(fragment)
        // The fragment's view must be the binding's root itself, not a wrapper around it.
        assertSame(fragment.root, fragment.view)
        assertTrue(fragment.vm is MainViewModel)
        // A plain BaseFragment resolves its own MainViewModel rather than sharing the activity's.
        assertNotSame(activity.viewModel, fragment.vm)

        assertEquals(0, fragment.states.size)
        postState(fragment.vm)
        // A state set on the fragment's own view model arrives exactly once.
        assertEquals(listOf(state), fragment.states)
        postState(activity.viewModel)
        // A state set on the activity's view model must not reach this fragment.
        assertEquals(1, fragment.states.size)

        post("hello")
        assertEquals(listOf<Any>("hello"), fragment.events)
    }

    @Test
    fun sharedFragmentFollowsTheActivitysViewModelAndTheBus() {
        val fragment = SharedFragment()
        val activity = host(fragment)
        // The shared fragment must receive the very same view model object as its activity.
        assertSame(activity.viewModel, fragment.vm)
        postState(activity.viewModel)
        assertEquals(listOf(state), fragment.states)
        post(42)
        assertEquals(listOf<Any>(42), fragment.events)
    }

    @Test
    fun removedFragmentLeavesTheBusAndGetsNoMoreStates() {
        val fragment = VmFragment()
        val activity = host(fragment)
        val vm = fragment.vm
        post("before")
        activity.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        // The bus must have no observers right after the synchronous removal.
        assertTrue(!(bus.toObservable() as Subject<*>).hasObservers())
        // Posted straight to the bus, not through post(), which would wait for an observer that
        // never comes.
        bus.post("after")
        postState(vm)
        idle()
        assertEquals(listOf<Any>("before"), fragment.events)
        // A removed fragment must record neither the later event nor any state.
        assertEquals(0, fragment.states.size)
    }

    @Test
    fun reattachedFragmentGetsEachStateAndEventOnce() {
        val fragment = VmFragment()
        val activity = host(fragment)
        val fm = activity.supportFragmentManager
        // Detaching destroys the view and attaching recreates it, so observers left over from the
        // first view would show up as a second delivery below.
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        postState(fragment.vm)
        // Exactly one delivery: observers of the first view must not survive alongside the new
        // ones.
        assertEquals(1, fragment.states.size)
        post("once")
        assertEquals(listOf<Any>("once"), fragment.events)
    }
}
