/*
 * An item that moves between video slots. positionInParent gives the view's index in its parent,
 * or -1 when the view is detached.
 */
package com.baijiayun.liveuibase.speaklist

import android.view.View
import android.view.ViewGroup

interface Switchable {
    val view: View
    val isPlaceholderItem: Boolean
    var switchableStatus: SwitchableStatus
    val switchableType: SwitchableType
    val positionInParent: Int
        get() = (view.parent as? ViewGroup)?.indexOfChild(view) ?: -1
}
