/*
 * Base activity whose onCreate sets the lazily created binding's root as content, runs the
 * subclass's setup, then forwards the Koin-provided view model's states to onStateChange, with the
 * activity as lifecycle owner.
 */
package com.hb.base.ui

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.hb.base.extensions.LiveDataExtensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

/**
 * Activity twin of BaseFragment: view binding, view model from Koin, state changes.
 */
abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding>(clazz: KClass<VM>) : AppCompatActivity() {

    val viewModel: VM by viewModel(clazz = clazz)

    val binding: VB by lazy { createBinding() }

    abstract fun createBinding(): VB

    /**
     * Runs once the content view is set, before the state is observed.
     */
    abstract fun initUIComponent()

    open fun onStateChange(state: BaseViewModel.State) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first read of binding runs createBinding, so setup has to come after this line for
        // the views to exist.
        setContentView(binding.root)
        initUIComponent()
        // Observing after initUIComponent means a value the state already holds is delivered once
        // the activity starts, when views are ready.
        observe(this, viewModel.state) { onStateChange(it) }
    }

    @Suppress("DEPRECATION")
    protected fun enableFullScreenMode() {
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }
}
