/*
 * Converts dp to pixels by screen density, rounded: 10 dp at density 1.5 gives 15.
 */
package com.hb.base.utils

import android.content.Context
import kotlin.math.roundToInt

fun dpToPixels(context: Context, dp: Int): Int =
    (dp * context.resources.displayMetrics.density).roundToInt()
