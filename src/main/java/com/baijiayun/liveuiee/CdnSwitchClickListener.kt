/*
 * Handles a pick in the CDN switch dialog by passing its position to the player's mix-stream CDN
 * switch, then toasting success or failure from the returned Boolean.
 */
package com.baijiayun.liveuiee

import com.baijiayun.liveuibase.widgets.dialog.CDNSwitchDialog

class CdnSwitchClickListener(private val activity: LiveEERoomActivity) : CDNSwitchDialog.ItemClickListener {
    override fun onClick(position: Int) {
        val switchSuccess = activity.routerViewModel.liveRoom.player.switchCDNOfMixStream(position)
        activity.showToastMessage(
            activity.getString(
                if (switchSuccess) {
                    R.string.bjy_live_cdn_switch_success
                } else {
                    R.string.bjy_live_cdn_switch_fail
                }
            )
        )
    }
}
