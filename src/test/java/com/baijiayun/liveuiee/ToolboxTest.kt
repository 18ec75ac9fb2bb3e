/*
 * Robolectric tests for the toolbox: the sizing of its window by orientation, the line switch
 * dialog and the branch hall picker. The room is entered with cdn=3, which gives the LiveRoom
 * stub's player three lines instead of its default two. openToolbox clicks the toolbox entry and
 * takes the newest child of the window layer, so the window must be added during the click, with
 * no idle.
 */
package com.baijiayun.liveuiee

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.models.LPBranchHallInfo
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.widgets.dialog.CDNSwitchDialog
import com.baijiayun.liveuiee.common.LiveEECommonDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToolboxTest {
    private val activity = enterRoom("$ROOM_URL&cdn=3")
    private val windowLayer = activity.findViewById<ViewGroup>(R.id.live_toolbox_window_layer)

    private fun openToolbox(): View {
        activity.findViewById<View>(R.id.live_toolbox_layer).performClick()
        return windowLayer.getChildAt(windowLayer.childCount - 1)
    }

    private fun openTool(textId: Int) {
        openToolbox().findText(activity.getString(textId))!!.performClick()
        idle()
    }

    @Test
    fun toolboxWindowOpensByOrientationAndCloses() {
        val portrait = openToolbox()
        assertEquals(activity.getString(R.string.bjy_ee_toolbox),
            portrait.findViewById<TextView>(R.id.base_toolbox_popup_window_title_tv).text.toString())
        // In portrait the content wraps its width, and the close icon must empty the layer at
        // once.
        val content = portrait.findViewById<ViewGroup>(R.id.base_toolbox_popup_window_content_container).getChildAt(0)
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, content.layoutParams.width)
        portrait.findViewById<View>(R.id.base_toolbox_popup_window_close_iv).performClick()
        assertEquals(0, windowLayer.childCount)
        // A window opened after the orientation request must take the landscape size: 264 dp wide
        // and full height.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        val landscape = openToolbox()
        val landscapeContent = landscape.findViewById<ViewGroup>(R.id.base_toolbox_popup_window_content_container).getChildAt(0)
        assertEquals(264f.dp.toInt(), landscapeContent.layoutParams.width)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, landscapeContent.layoutParams.height)
    }

    @Test
    fun switchLineSwitchesThePlayerLine() {
        openTool(R.string.bjy_base_toolbox_switch_line)
        val dialog = activity.supportFragmentManager.findFragmentByTag("cdn") as CDNSwitchDialog
        val radioGroup = dialog.requireView().findViewById<RadioGroup>(R.id.radio_group)
        // Three buttons for the three lines, with the first checked because the player's index
        // starts at 0.
        assertEquals(3, radioGroup.childCount)
        assertTrue((radioGroup.getChildAt(0) as RadioButton).isChecked)
        (radioGroup.getChildAt(2) as RadioButton).performClick()
        idle()
        // The third button is index 2, inside 0 until 3, so switchCDNOfMixStream accepts it and
        // the index moves.
        assertEquals(2, activity.routerViewModel.liveRoom.player.cdnIndex)
        assertEquals(activity.getString(R.string.bjy_live_cdn_switch_success), ShadowToast.getTextOfLatestToast())
        // No fourth button exists, so index 3 goes through the listener directly. The player
        // rejects it as out of range, which keeps index 2 and gives the failure toast.
        dialog.itemClickListener!!.onClick(3)
        assertEquals(2, activity.routerViewModel.liveRoom.player.cdnIndex)
        assertEquals(activity.getString(R.string.bjy_live_cdn_switch_fail), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pickingABranchHallEntersItsRoom() {
        val hallUrl = "https://live.example/room?room_id=2002&title=Hall%20B"
        // Added before the dialog opens so the list is built with it.
        activity.routerViewModel.liveRoom.branchHalls.add(LPBranchHallInfo("Hall B", hallUrl))
        val pptFragment = activity.supportFragmentManager.findFragmentById(R.id.fullscreen_container)
        openTool(R.string.bjy_base_toolbox_branch_hall)
        val dialog = activity.supportFragmentManager.findFragmentByTag("branch_hall") as LiveEECommonDialog
        val recycler = dialog.requireView().findViewById<RecyclerView>(R.id.common_recycler)
        // Measuring and laying out the list gives it a size, so it creates and adds the item views
        // that findText can reach.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 1000)
        assertEquals(activity.getString(R.string.bjy_base_toolbox_branch_hall),
            dialog.requireView().findViewById<TextView>(R.id.tv_window_title).text.toString())
        // The click goes to the text's parent, the item view itself, because the item click helper
        // sets its listener on each child the list attaches.
        recycler.findText("Hall B")!!.let { (it.parent as View).performClick() }
        idle()
        // Both the hall name and the decoded title parameter are Hall B. The new enterUrl and a
        // different fullscreen fragment show the room was entered again.
        assertEquals("Hall B", activity.findViewById<TextView>(R.id.room_title_tv).text.toString())
        assertEquals(hallUrl, activity.routerViewModel.liveRoom.enterUrl)
        assertNotSame(pptFragment, activity.supportFragmentManager.findFragmentById(R.id.fullscreen_container))
    }
}
