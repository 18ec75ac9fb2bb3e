/*
 * Checks that entering a room shows the room's title, records its ID and installs the PPT and
 * main-video fragments. Also checks that the test activity's content starts with a linear layout
 * of two children.
 */
package com.baijiayun.liveuiee

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveEERoomActivityTest {
    @Test
    fun entersTheRoomOfTheUrl() {
        val activity = enterRoom()
        assertEquals("Physics", activity.findViewById<TextView>(R.id.room_title_tv).text.toString())
        assertEquals(1001L, activity.routerViewModel.liveRoom.roomInfo.roomId)
        val fragmentManager = activity.supportFragmentManager
        // Both fragments can be found right after entry because enterRoomWithUrl commits them with
        // commitNow.
        assertTrue(fragmentManager.findFragmentById(R.id.fullscreen_container) is LiveEEPPTFragment)
        assertTrue(fragmentManager.findFragmentById(R.id.main_video_fragment_container) is LiveEEMainVideoFragment)
    }

    @Test
    fun testActivityShowsThePkLayout() {
        val content = startTestActivity().findViewById<ViewGroup>(android.R.id.content)
        val pk = content.getChildAt(0) as LinearLayout
        assertEquals(2, pk.childCount)
    }
}
