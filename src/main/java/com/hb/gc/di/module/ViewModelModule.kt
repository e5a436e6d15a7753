/*
 * Koin module declaring MainViewModel and DetailViewModel, each given one resolved dependency and
 * its own new MediatorLiveData per instance.
 */
package com.hb.gc.di.module

import androidx.lifecycle.MediatorLiveData
import com.hb.gc.ui.detail.DetailViewModel
import com.hb.gc.ui.main.MainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

fun viewModelModule(): Module = module {
    viewModel { MainViewModel(get(), MediatorLiveData()) }
    viewModel { DetailViewModel(get(), MediatorLiveData()) }
}
