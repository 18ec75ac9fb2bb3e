/*
 * Opens a picked branch hall by making the activity enter the room at its enterUrl.
 */
package com.baijiayun.liveuiee

import com.baijiayun.livecore.models.LPBranchHallInfo

class EnterBranchHallHandler(private val activity: LiveEERoomActivity) : (LPBranchHallInfo) -> Unit {
    override fun invoke(item: LPBranchHallInfo) {
        activity.enterRoomWithUrl(item.enterUrl)
    }
}
