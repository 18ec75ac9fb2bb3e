/*
 * Base for the setting pages. It holds a router view model passed in through setRouterViewModel
 * instead of looked up from the activity, and it stays null until then. The camera, mic, room
 * control, PPT and beauty pages add nothing to it. The other page also keeps an optional listener
 * for music mode changes.
 */
package com.baijiayun.liveuibase.widgets.setting.fragment

import androidx.fragment.app.Fragment
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

open class BaseSettingFragment : Fragment() {
    private var routerViewModel: RouterViewModel? = null

    fun setRouterViewModel(routerViewModel: RouterViewModel) {
        this.routerViewModel = routerViewModel
    }
}

class SettingCameraFragment : BaseSettingFragment()

class SettingMicFragment : BaseSettingFragment()

class SettingRoomControlFragment : BaseSettingFragment()

class SettingPPTFragment : BaseSettingFragment()

class SettingBeautyFragment : BaseSettingFragment()

class SettingOtherFragment : BaseSettingFragment() {
    private var musicModeChangeListener: MusicModeChangeListener? = null

    fun setMusicModeChangeListener(musicModeChangeListener: MusicModeChangeListener) {
        this.musicModeChangeListener = musicModeChangeListener
    }

    interface MusicModeChangeListener {
        fun onMusicModeChange(isMusicMode: Boolean)
    }
}
