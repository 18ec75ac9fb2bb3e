/*
 * A VideoItem typed as a speak-list item rather than a placeholder; invalidVideo clears the label,
 * which is the only thing its view shows.
 */
package com.baijiayun.liveuibase.speaklist.item

import android.content.Context
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

class LocalItem(context: Context, routerViewModel: RouterViewModel) :
    VideoItem(context, routerViewModel, switchableType = SwitchableType.SpeakItem) {
    fun invalidVideo() {
        view.text = null
    }
}
