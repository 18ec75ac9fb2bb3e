/*
 * Shared helpers for the Robolectric room tests: entering the room, running the main looper for a
 * given time, finding views by their text and faking taps.
 */
package com.baijiayun.liveuiee

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.plugins.RxJavaPlugins
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

const val ROOM_URL = "https://live.example/room?room_id=1001&title=Physics"

/** Enters the room of [url]; timers run on the main looper, whose clock the tests advance. */
fun enterRoom(url: String = ROOM_URL): LiveEERoomActivity {
    // Rx timers that default to the computation scheduler then run on the main looper, so
    // idle(millis) fires them at a known looper time rather than on a background thread.
    RxJavaPlugins.setComputationSchedulerHandler { AndroidSchedulers.mainThread() }
    return Robolectric.buildActivity(LiveEERoomActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), LiveEERoomActivity::class.java)
            .putExtra(LiveEERoomActivity.ENTER_URL, url)).setup().get()
}

fun startTestActivity(): TestActivity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

/** The first view under [root] showing exactly [text]. */
fun View.findText(text: String): View? = when {
    this is TextView && this.text.toString() == text -> this
    // Depth first in child order, with the receiver itself checked first. The lazy sequence stops
    // at the first match.
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findText(text) }.firstOrNull()
    else -> null
}

fun View.tap(times: Int = 1) {
    val start = SystemClock.uptimeMillis()
    // Taps are stamped 100 ms apart from the current uptime, each pressed for 10 ms, with no clock
    // advance between them. So times = 2 gives downs at start and start + 100. idle(500) then lets
    // delayed tap handling run.
    repeat(times) {
        val down = start + it * 100L
        dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, 5f, 5f, 0))
    }
    idle(500)
}
