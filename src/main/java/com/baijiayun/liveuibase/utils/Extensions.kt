/*
 * Shared helpers. dp scales by the system density, not by any context's density. formatterTime
 * turns seconds into hh:mm:ss, so 3725 gives 01:02:05. isAdmin is true for any user who is not a
 * student. removeSwitchableFromParent detaches an item's view when its parent is a ViewGroup.
 */
package com.baijiayun.liveuibase.utils

import android.content.Context
import android.content.res.Resources
import android.view.ViewGroup
import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.liveuibase.speaklist.Switchable

val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density

val Int.formatterTime: String
    get() = "%02d:%02d:%02d".format(this / 3600, this % 3600 / 60, this % 60)

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

val LiveRoom.isAdmin: Boolean
    get() = currentUser.type != LPConstants.LPUserType.Student

fun Switchable.removeSwitchableFromParent() {
    (view.parent as? ViewGroup)?.removeView(view)
}
