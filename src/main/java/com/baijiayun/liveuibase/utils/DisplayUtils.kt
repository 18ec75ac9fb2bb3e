/*
 * Converts dp to whole pixels using a context's density, adding 0.5 so the cast rounds: 3 dp at
 * density 1.5 gives 4.5, then 5.0, so 5 px.
 */
package com.baijiayun.liveuibase.utils

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
