/*
 * Activity-scoped state through which fragments and windows pass items and actions. Each LiveData
 * is a channel that observers react to, and liveRoom must be assigned before anything reads it.
 * switch2MaxScreen also sends the item it displaces back to the main video slot.
 */
package com.baijiayun.liveuibase.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus

class RouterViewModel : ViewModel() {
    lateinit var liveRoom: LiveRoom
    val switch2FullScreen = MutableLiveData<Pair<Boolean, Switchable>>()
    val switch2MaxScreen = MutableLiveData<Switchable>()
    val switch2MainVideo = MutableLiveData<Switchable>()
    val mainVideoItem = MutableLiveData<Switchable>()
    val pptViewData = MutableLiveData<PPTView>()
    val action2Share = MutableLiveData<Unit>()
    val action2Setting = MutableLiveData<Unit>()
    val actionExit = MutableLiveData<Unit>()

    fun setMainVideoItem(item: Switchable) {
        mainVideoItem.value = item
    }

    /**
     * Puts [item] in max screen; the max-screen item, if still shown, takes the main video slot.
     */
    fun switch2MaxScreen(item: Switchable) {
        // The displaced item is skipped when the same item is passed again or the old one is
        // already detached, so reselecting it does not also post it to the main video slot.
        switch2MaxScreen.value?.takeIf { it !== item && it.view.parent != null }?.let {
            it.switchableStatus = SwitchableStatus.MainVideo
            switch2MainVideo.value = it
        }
        item.switchableStatus = SwitchableStatus.MaxScreen
        switch2MaxScreen.value = item
    }
}
