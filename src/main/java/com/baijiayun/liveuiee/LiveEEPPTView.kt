/*
 * A PPT view that is also a Switchable item, so the RouterViewModel can move it between the
 * max-screen and main-video slots. It serves as its own view, is never a placeholder, and is typed
 * as the PPT item. Its status starts at None, start() sets it to MaxScreen, and
 * switch2MaxScreenLocal hands the view to the shared router.
 */
package com.baijiayun.liveuiee

import android.content.Context
import android.view.View
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class LiveEEPPTView(context: Context, private val routerViewModel: RouterViewModel) : PPTView(context), Switchable {
    override val view: View
        get() = this
    override val isPlaceholderItem = false
    override var switchableStatus = SwitchableStatus.None
    override val switchableType = SwitchableType.PPTItem
    val pptStatus
        get() = switchableStatus

    /**
     * The document starts as the max-screen item.
     */
    fun start() {
        switchableStatus = SwitchableStatus.MaxScreen
    }

    fun switch2MaxScreenLocal() {
        routerViewModel.switch2MaxScreen(this)
    }
}
