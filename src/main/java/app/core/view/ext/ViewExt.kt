/*
 * Hides a View by setting its visibility to GONE, freeing its layout space.
 */
package app.core.view.ext

import android.view.View

fun View.gone() {
    visibility = View.GONE
}
