// Stand-in for the live-room core library's logger.
package com.baijiayun.livecore.utils

import android.util.Log

object LPLogger {
    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
