/*
 * Koin module building a fresh AppUseCaseImpl, from three resolved dependencies, per AppUseCase
 * request.
 */
package com.hb.gc.di.module

import com.hb.gc.domain.usecases.AppUseCase
import com.hb.gc.domain.usecases.AppUseCaseImpl
import org.koin.core.module.Module
import org.koin.dsl.module

fun useCaseModule(): Module = module {
    factory<AppUseCase> { AppUseCaseImpl(get(), get(), get()) }
}
