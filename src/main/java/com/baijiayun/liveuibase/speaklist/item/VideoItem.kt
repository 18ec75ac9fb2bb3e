package com.baijiayun.liveuibase.speaklist.item

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.TextView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

/**
 * A user's video (the stand-in room renders none, so it shows the user's name), or the placeholder of the main video.
 */
open class VideoItem(
    context: Context,
    private val routerViewModel: RouterViewModel,
    override val isPlaceholderItem: Boolean = false,
    override val switchableType: SwitchableType = SwitchableType.MainItem
) : Switchable {
    override val view = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        // A different background tells the placeholder apart from a user's tile.
        setBackgroundColor(if (isPlaceholderItem) 0xFF3A3D45.toInt() else 0xFF27496D.toInt())
    }
    override var switchableStatus = SwitchableStatus.None

    /**
     * Takes the place of [item]: its status and its slot, max screen or main video.
     */
    fun replaceVideoSync(item: Switchable) {
        // Detached first so that whoever observes the slot can add the view.
        item.removeSwitchableFromParent()
        switchableStatus = item.switchableStatus
        // Any status other than MaxScreen, None included, sends this item to the main video slot.
        if (switchableStatus == SwitchableStatus.MaxScreen) {
            routerViewModel.switch2MaxScreen.value = this
        } else {
            routerViewModel.switch2MainVideo.value = this
        }
    }
}
