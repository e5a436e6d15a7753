/*
 * Koin module holding one shared EventBus, one Gson and a DefaultTextNormalizer served for
 * TextNormalizer requests.
 */
package com.hb.gc.di.module

import com.google.gson.Gson
import com.hb.base.bus.EventBus
import com.hb.base.utils.DefaultTextNormalizer
import com.hb.base.utils.TextNormalizer
import org.koin.core.module.Module
import org.koin.dsl.module

fun appModule(): Module = module {
    single { EventBus() }
    single { Gson() }
    single<TextNormalizer> { DefaultTextNormalizer() }
}
