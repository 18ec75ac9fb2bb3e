/*
 * Toggles cloud recording by requesting the opposite of the room's current recording state.
 */
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.ViewModel

class LiveRoomViewModel(private val routerViewModel: RouterViewModel) : ViewModel() {
    fun switchCloudRecord() {
        routerViewModel.liveRoom.run { requestCloudRecord(!isCloudRecording) }
    }
}
