/*
 * Builds a Koin module that registers no definitions at all.
 */
package com.hb.gc.di.module

import org.koin.core.module.Module
import org.koin.dsl.module

fun dataSourceModule(): Module = module { }
