// Stand-in for the live-room core library's display helpers.
package com.baijiayun.livecore.utils

import android.content.Context

object DisplayUtils {
    @JvmStatic
    fun getScreenHeightPixels(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0
}
