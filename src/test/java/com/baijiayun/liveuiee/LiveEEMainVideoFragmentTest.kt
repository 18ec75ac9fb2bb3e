/*
 * Robolectric tests of the main-video slot after entering a room. They follow the class-time label
 * through a start, a tick, the end and a start time in the future. They check that the label is
 * hidden during a warming-up video. They also check the placeholder item that takes the
 * presenter's place when the presenter's video closes, both in the slot and in max screen.
 */
package com.baijiayun.liveuiee

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.item.VideoItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEEMainVideoFragmentTest {
    private val activity = enterRoom()
    private val room = activity.routerViewModel.liveRoom
    private val fragmentView = activity.supportFragmentManager.findFragmentById(R.id.main_video_fragment_container)!!.requireView() as ViewGroup
    /**
     * The fragment view's first child holds the video items and its second is the time label.
     * These casts fail the setup if that order changes.
     */
    private val videoContainer = fragmentView.getChildAt(0) as ViewGroup
    private val timeLabel = fragmentView.getChildAt(1) as TextView

    private fun openPresenterVideo(): VideoItem {
        room.speakQueueVM.openPresenterVideo("Ms Li")
        idle()
        // Opening the presenter's video makes it the router's main-video item, which the cast
        // expects to be a VideoItem.
        return activity.routerViewModel.mainVideoItem.value as VideoItem
    }

    private fun living(time: String) = activity.getString(R.string.bjy_base_living_risk, time)

    @Test
    fun classTimeCountsFromTheRealStartTimeUntilClassEnd() {
        assertEquals(activity.getString(R.string.bjy_base_live_not_start), timeLabel.text.toString())
        room.startClass(System.currentTimeMillis() - 90_000)
        idle()
        // The start lies 90 000 ms back, so the label reads 1 min 30 s. One idle second later it
        // reads 00:01:31.
        assertEquals(living("00:01:30"), timeLabel.text.toString())
        idle(1000)
        assertEquals(living("00:01:31"), timeLabel.text.toString())
        room.endClass()
        idle(1000)
        assertEquals(activity.getString(R.string.bjy_base_live_end), timeLabel.text.toString())
        room.startClass(System.currentTimeMillis() + 60_000)
        idle()
        // A start time 60 s ahead is shown as 00:00:00 rather than as a negative duration.
        assertEquals(living("00:00:00"), timeLabel.text.toString())
    }

    @Test
    fun warmingUpVideoHidesTheLabelUntilClassStarts() {
        room.speakQueueVM.playWarmingUpVideo()
        idle()
        assertEquals(View.GONE, timeLabel.visibility)
        room.startClass()
        idle()
        assertEquals(View.VISIBLE, timeLabel.visibility)
    }

    @Test
    fun placeholderTakesTheMainVideoWhenThePresenterLeaves() {
        val presenter = openPresenterVideo()
        assertEquals("Ms Li", presenter.view.text.toString())
        assertSame(videoContainer, presenter.view.parent)
        room.speakQueueVM.closePresenterVideo()
        // Closing the presenter's video detaches its view and resets its status to None, while the
        // placeholder with the presenter-leave text fills the same container.
        idle()
        val placeholder = activity.routerViewModel.mainVideoItem.value as VideoItem
        assertTrue(placeholder.isPlaceholderItem)
        assertSame(videoContainer, placeholder.view.parent)
        assertEquals(activity.getString(R.string.bjy_base_presenter_leave), placeholder.view.text.toString())
        assertNull(presenter.view.parent)
        assertEquals(SwitchableStatus.None, presenter.switchableStatus)
    }

    @Test
    fun placeholderTakesTheMaxScreenWhenThePresenterLeavesFromIt() {
        val presenter = openPresenterVideo()
        // A single tap on the slot promotes the main-video item, here the presenter, to max
        // screen.
        activity.findViewById<View>(R.id.main_video_fragment_container).tap()
        assertEquals(SwitchableStatus.MaxScreen, presenter.switchableStatus)
        room.speakQueueVM.closePresenterVideo()
        idle()
        val placeholder = activity.routerViewModel.switch2MaxScreen.value as VideoItem
        assertTrue(placeholder.isPlaceholderItem)
        // The placeholder sits in the PPT container, which is where the max-screen item is hosted.
        assertSame(activity.findViewById(R.id.ppt_container), placeholder.view.parent)
        assertEquals(SwitchableStatus.None, presenter.switchableStatus)
    }
}
