/*
 * Robolectric tests of the room's two lotteries. The egg animation is checked for a 3, 2, 1, 0
 * countdown spaced one second apart, a faded burst and the removal of its own fragment. Removing
 * the egg while it falls is checked for leaving no Rx errors. The command bubble is checked for
 * its text, its countdown, sending the command and hiding at zero.
 */
package com.baijiayun.liveuiee

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LotteryTest {
    private val activity = enterRoom()
    private val room = activity.routerViewModel.liveRoom

    @Test
    fun lotteryEggCountsDownBurstsAndLeaves() {
        // Animations run through whole on each idle, so the countdown is recorded as it is written.
        val counts = mutableListOf<Pair<String, Long>>()
        lateinit var view: View
        // Registered before the lottery starts, so the countdown listener attaches as soon as the
        // egg's view exists. The false argument limits the callbacks to fragments of this manager,
        // excluding child fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                view = v
                // Records each countdown text together with its uptime, so both the values and
                // their spacing can be checked.
                v.findViewById<TextView>(R.id.tvCountDown).doAfterTextChanged { counts.add(it.toString() to SystemClock.uptimeMillis()) }
            }
        }, false)
        room.startLottery()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.activity_live_room_lottery_pad) is LotteryAnimFragment)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivEgg).visibility)
        idle(5000)
        assertEquals(listOf("3", "2", "1", "0"), counts.map { it.first })
        // Neighbouring numbers must be 950 to 1050 ms apart, that is, one second within 50 ms.
        counts.zipWithNext().forEach { (earlier, later) -> assertTrue(later.second - earlier.second in 950L..1050L) }
        // The burst faded in full and then hid.
        assertEquals(0.3f, view.findViewById<View>(R.id.ivEggBoom).alpha, 0.01f)
        // The egg fragment removes itself once the animation ends, leaving the pad empty.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.activity_live_room_lottery_pad))
    }

    @Test
    fun eggRemovedWhileFallingLeavesNoTimerBehind() {
        val errors = mutableListOf<Throwable>()
        // Errors that RxJava cannot deliver go to this handler instead of the default one, so a
        // timer that fires after the egg is gone shows up in errors.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        room.startLottery()
        // Runs one queued main-thread task, which delivers the lottery event without advancing
        // time. The next lines then execute the pending fragment transaction.
        shadowOf(Looper.getMainLooper()).runOneTask()
        val fragmentManager = activity.supportFragmentManager
        fragmentManager.executePendingTransactions()
        val egg = fragmentManager.findFragmentById(R.id.activity_live_room_lottery_pad) as LotteryAnimFragment
        // Removes the egg synchronously while its animation has barely begun.
        fragmentManager.beginTransaction().remove(egg).commitNow()
        idle(5000)
        // Reset before the assertion, so the handler is not left in place even when the test
        // fails.
        RxJavaPlugins.setErrorHandler(null)
        assertEquals(emptyList<Throwable>(), errors)
    }

    @Test
    fun commandLotteryBubbleCountsDownAndSendsTheCommand() {
        // A two-second command lottery: the countdown starts at 00:00:02, and the bubble hides on
        // the tick that reaches 0, two seconds later.
        room.startCommandLottery("good luck", 2)
        idle()
        val bubble = activity.findViewById<View>(R.id.command_bubble_container)
        val countdown = activity.findViewById<TextView>(R.id.command_countdown_tv)
        assertEquals(View.VISIBLE, bubble.visibility)
        assertEquals("good luck", activity.findViewById<TextView>(R.id.command_tv).text.toString())
        assertEquals("00:00:02", countdown.text.toString())
        bubble.performClick()
        // Clicking the bubble sends the command text as the only chat message.
        assertEquals(listOf("good luck"), room.chatVM.messages)
        idle(1000)
        assertEquals("00:00:01", countdown.text.toString())
        idle(1000)
        // After two seconds the countdown has reached 0, and the bubble container is hidden.
        assertEquals(View.GONE, bubble.visibility)
    }
}
