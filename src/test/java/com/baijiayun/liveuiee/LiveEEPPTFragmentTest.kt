/*
 * Robolectric tests of the PPT fragment, driven through the activity. Tapping the main-video slot
 * swaps the PPT view with the main item, and double-tapping toggles full screen. Each brush item
 * selects its own edit mode. Drawing and H5 PPT authorization toggle the brush panel and its
 * toasts. A warming-up video hides the bottom menu until class starts.
 */
package com.baijiayun.liveuiee

import android.graphics.Path
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.baijiayun.livecore.context.LPConstants.PPTEditMode
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.utils.dp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LiveEEPPTFragmentTest {
    /**
     * The router publishes the PPT view it holds, and the cast expects a LiveEEPPTView.
     */
    private fun pptView(activity: LiveEERoomActivity) = activity.routerViewModel.pptViewData.value as LiveEEPPTView

    @Test
    fun tapSwapsMaxScreenAndDoubleTapTogglesFullScreen() {
        val activity = enterRoom()
        val router = activity.routerViewModel
        val ppt = pptView(activity)
        val pptContainer = activity.findViewById<View>(R.id.ppt_container)
        val mainSlot = activity.findViewById<View>(R.id.main_video_fragment_container)
        val mainItem = router.mainVideoItem.value!!
        assertSame(pptContainer, ppt.parent)
        // The first tap swaps the two: the main item moves into the PPT container and the PPT view
        // becomes the main video. The second tap swaps them back.
        mainSlot.tap()
        assertSame(pptContainer, mainItem.view.parent)
        assertEquals(SwitchableStatus.MainVideo, ppt.pptStatus)
        assertSame(router.switch2MainVideo.value, ppt)
        mainSlot.tap()
        assertSame(pptContainer, ppt.parent)
        assertEquals(SwitchableStatus.MaxScreen, ppt.pptStatus)
        // tap(2) is a double tap. The full-screen flag starts unset, so the first double tap sets
        // it to true with the PPT view, which is in max screen, and the second sets it back to
        // false.
        mainSlot.tap(2)
        assertEquals(true to ppt, router.switch2FullScreen.value)
        mainSlot.tap(2)
        assertEquals(false, router.switch2FullScreen.value!!.first)
    }

    @Test
    fun eachBrushItemSetsItsDrawingModeAlone() {
        // With role=teacher the brush panel is visible on entry, whereas the default entry in the
        // next test starts with it hidden.
        val activity = enterRoom("$ROOM_URL&role=teacher")
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ll_pen_menu).visibility)
        val ppt = pptView(activity)
        val items = mapOf(R.id.ci_pen to PPTEditMode.DoodleMode, R.id.ci_mark to PPTEditMode.MarkMode,
            R.id.ci_graph to PPTEditMode.ShapeMode, R.id.ci_select to PPTEditMode.SelectMode,
            R.id.ci_word to PPTEditMode.TextMode, R.id.ci_laser to PPTEditMode.LaserMode,
            R.id.ci_pen_clear to PPTEditMode.EraserMode)
        items.forEach { (id, mode) ->
            activity.findViewById<View>(id).performClick()
            assertEquals(mode, ppt.pptEditMode)
            // After each click exactly the clicked item is selected, so picking one mode deselects
            // the one picked before.
            items.keys.forEach { assertEquals(it == id, activity.findViewById<View>(it).isSelected) }
        }
        // A path added by hand gives clear-all something to remove.
        ppt.shapes.add(Path())
        activity.findViewById<View>(R.id.ci_clear_all).performClick()
        assertTrue(ppt.shapes.isEmpty())
    }

    @Test
    fun drawingAuthShowsAndHidesTheBrushPanel() {
        val activity = enterRoom()
        val room = activity.routerViewModel.liveRoom
        val penMenu = activity.findViewById<View>(R.id.ll_pen_menu)
        assertEquals(View.GONE, penMenu.visibility)
        room.switchDrawingAuth(true)
        idle()
        assertEquals(View.VISIBLE, penMenu.visibility)
        assertEquals(activity.getString(R.string.live_student_auth_drawing), ShadowToast.getTextOfLatestToast())
        // While drawing is allowed, the panel's top margin is 70 dp. Once drawing is revoked, the
        // margin goes back to 8 dp.
        assertEquals(70f.dp.toInt(), (penMenu.layoutParams as ConstraintLayout.LayoutParams).topMargin)
        // Picking the pen first lets the last assertion show that revoking drawing resets the edit
        // mode to Normal.
        activity.findViewById<View>(R.id.ci_pen).performClick()
        room.switchDrawingAuth(false)
        idle()
        assertEquals(View.GONE, penMenu.visibility)
        assertEquals(activity.getString(R.string.live_student_no_auth_drawing), ShadowToast.getTextOfLatestToast())
        assertEquals(8f.dp.toInt(), (penMenu.layoutParams as ConstraintLayout.LayoutParams).topMargin)
        assertEquals(PPTEditMode.Normal, pptView(activity).pptEditMode)
    }

    @Test
    fun h5PPTAuthToastsFromTheSecondEventOn() {
        val activity = enterRoom()
        val room = activity.routerViewModel.liveRoom
        room.switchH5PPTAuth(true)
        idle()
        // The first authorization event shows no toast. Each later event toasts the cancel or
        // confirm tip, matching its value.
        assertNull(ShadowToast.getTextOfLatestToast())
        room.switchH5PPTAuth(false)
        idle()
        assertEquals(activity.getString(R.string.live_h5_ppt_auth_cancel_tip), ShadowToast.getTextOfLatestToast())
        room.switchH5PPTAuth(true)
        idle()
        assertEquals(activity.getString(R.string.live_h5_ppt_auth_confirm_tip), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun warmingUpVideoHidesTheBottomMenuUntilClassStarts() {
        val activity = enterRoom()
        val room = activity.routerViewModel.liveRoom
        val menu = activity.findViewById<View>(R.id.menu_container)
        val right = activity.findViewById<View>(R.id.right_container)
        room.speakQueueVM.playWarmingUpVideo()
        idle()
        assertEquals(View.GONE, menu.visibility)
        // isShown is false whenever the right column or one of its ancestors is hidden, so this
        // checks that the column cannot be seen at all.
        assertFalse(right.isShown)
        room.startClass()
        idle()
        assertEquals(View.VISIBLE, menu.visibility)
        assertEquals(View.VISIBLE, right.visibility)
    }
}
