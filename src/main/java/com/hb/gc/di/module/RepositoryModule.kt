/*
 * Koin module serving one shared AppRepositoryImpl wherever an AppRepository is requested.
 */
package com.hb.gc.di.module

import com.hb.gc.data.repositories.AppRepositoryImpl
import com.hb.gc.domain.repositories.AppRepository
import org.koin.core.module.Module
import org.koin.dsl.module

fun repositoryModule(): Module = module {
    single<AppRepository> { AppRepositoryImpl() }
}
