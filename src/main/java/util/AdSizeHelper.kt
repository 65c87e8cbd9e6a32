/*
 * Turns the display's width in pixels into dp by dividing by density: 1080 px at density 3.0 gives
 * 360.0.
 */
package util

import android.content.Context

/**
 * Sizes for banner ads.
 */
object AdSizeHelper {

    /** The screen's width in dp: the width a banner is accepted at. */
    fun getAdWidth(context: Context): Float {
        val metrics = context.resources.displayMetrics
        return metrics.widthPixels / metrics.density
    }
}
