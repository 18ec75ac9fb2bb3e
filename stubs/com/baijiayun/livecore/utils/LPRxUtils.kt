// Stand-in for the live-room core library's Rx helpers.
package com.baijiayun.livecore.utils

import io.reactivex.disposables.Disposable

object LPRxUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
