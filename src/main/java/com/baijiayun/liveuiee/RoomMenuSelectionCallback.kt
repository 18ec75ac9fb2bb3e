/*
 * Maps a chosen room menu item to an action by comparing its displayed text with localized
 * strings. Share, settings and exit assign Unit to the matching RouterViewModel value, and cloud
 * record toggles recording directly. The recording item first asks for confirmation before it
 * stops recording. Because matching goes by text, a label that equals none of these strings does
 * nothing except close the menu.
 */
package com.baijiayun.liveuiee

import android.view.View
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder

/**
 * 点击Menu 效果
 */
class RoomMenuSelectionCallback(
    private val activity: LiveEERoomActivity,
    private val routerViewModel: RouterViewModel) : MaterialDialog.ListCallback {
    override fun onSelection(dialog: MaterialDialog?, itemView: View?, position: Int, text: CharSequence?) {
        // Picks made after the activity starts finishing are dropped before any action runs, and
        // in that case the menu dialog is not dismissed here.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }
        when {
            activity.getString(R.string.live_share_window_title) == text.toString() -> {
                routerViewModel.action2Share.value = Unit
            }
            activity.getString(R.string.bjy_base_setting_title) == text.toString() -> {
                routerViewModel.action2Setting.value = Unit
            }
            activity.getString(R.string.bjy_base_window_loading_exit) == text.toString() -> {
                routerViewModel.actionExit.value = Unit//退出
            }
            activity.getString(R.string.bjy_base_cloud_record) == text.toString() -> {
                activity.liveRoomViewModel.switchCloudRecord()
            }
            // Stopping an active recording needs confirmation. The positive button calls the same
            // switchCloudRecord toggle that starts it.
            activity.getString(R.string.bjy_base_cloud_recording) == text.toString() -> {
                ThemeMaterialDialogBuilder(activity)
                        .title(activity.getString(R.string.bjy_base_cloud_recording_dialog_title))
                        .positiveColorRes(R.color.live_pad_red)
                        .positiveText(activity.getString(R.string.bjy_base_stop_cloud_record))
                        .onPositive { _, which -> activity.liveRoomViewModel.switchCloudRecord() }
                        .negativeColorRes(R.color.bjy_live_product_blue)
                        .negativeText(activity.getString(R.string.base_cancel))
                        .onNegative { confirmDialog, which -> confirmDialog.dismiss() }
                        .show()
            }
        }
        // Runs for matched and unmatched items alike, so every handled pick closes the menu.
        dialog?.dismiss()
    }
}
