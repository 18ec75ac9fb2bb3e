/*
 * Exposes LPRxUtils.dispose to Java callers as a static method.
 */
package com.baijiayun.liveuibase.utils

import com.baijiayun.livecore.utils.LPRxUtils
import io.reactivex.disposables.Disposable

object RxUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) = LPRxUtils.dispose(disposable)
}
