package com.baijiayun.liveuibase.utils

import io.reactivex.disposables.Disposable

object RxUtils {
    @JvmStatic
    fun dispose(disposable: Disposable?) {
        if (disposable?.isDisposed == false) disposable.dispose()
    }
}
