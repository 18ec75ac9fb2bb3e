/*
 * Plays the lottery egg sequence. The egg falls into place, then shrinks while a countdown shows
 * 3, 2, 1 and 0, then a burst image grows and fades, and finally the host is told through
 * AnimListener. Control passes from onViewCreated to startAnim, then to the fall's end callback,
 * which starts the shrink and startTimer, then to the timer's last tick, which starts the burst,
 * and last to the burst's end or cancel callback. The animator fields and timerDispose are shared
 * along this chain. destroy, which runs from onDestroyView, tears all of them down.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.baijiayun.livecore.utils.DisplayUtils
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BasePadFragment
import com.baijiayun.liveuibase.utils.dp

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LotteryAnimFragment : BasePadFragment() {

    /**
     * Holds the one-second countdown subscription. It is disposed before a new timer starts, on
     * the last tick, and in destroy.
     */
    private var timerDispose: Disposable? = null
    private var fallAnim: ObjectAnimator? = null
    private var scaleAnimSet: AnimatorSet? = null
    private var boomAnimSet: AnimatorSet? = null

    /**
     * Receives onAnimDismiss after the burst finishes or is cancelled. It is also set through
     * setAnimListener.
     */
    internal var listener: AnimListener? = null

    interface AnimListener {
        fun onAnimDismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        destroy()
    }

    /**
     * The null-safe calls let this run at any stage, since animators not created yet are skipped.
     * The burst set is cancelled before its listeners are removed, so its cancel callback still
     * tells the host when teardown happens mid-burst.
     */
    fun destroy() {
        LPRxUtils.dispose(timerDispose)
        // Listeners go first: a cancelled fall still ends, and its end would start the countdown again.
        fallAnim?.removeAllListeners()
        fallAnim?.cancel()
        scaleAnimSet?.cancel()
        boomAnimSet?.cancel()
        boomAnimSet?.removeAllListeners()
    }

    override fun getLayoutId(): Int {
        return R.layout.bjy_layout_lottery_view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startAnim()
    }

    private fun startAnim() {
        requireView().findViewById<ImageView>(R.id.ivEgg).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.ivEgg).setImageResource(R.drawable.bjy_ic_egg_fall)
        val params = requireView().findViewById<ImageView>(R.id.ivEgg).layoutParams as ConstraintLayout.LayoutParams
        // fall distance: whole screen height in landscape, half of it otherwise
        val distance: Float
        // Only the exact SCREEN_ORIENTATION_LANDSCAPE value takes the first branch. Sensor or
        // reverse landscape values fall to the second branch. For a 1080 px tall screen, the egg
        // starts 1080 px above its place in the first branch and 540 px above it otherwise.
        if (activity?.requestedOrientation == SCREEN_ORIENTATION_LANDSCAPE) {
            params.bottomMargin = 14f.dp.toInt()
            distance = DisplayUtils.getScreenHeightPixels(context).toFloat()
        } else {
            params.bottomMargin = 160f.dp.toInt()
            distance = DisplayUtils.getScreenHeightPixels(context).toFloat() / 2
        }
        // translationY runs from -distance to 0, so the egg lands at its laid-out position, which
        // the bottom margin set above decides.
        fallAnim = ObjectAnimator.ofFloat(requireView().findViewById<ImageView>(R.id.ivEgg), "translationY", -distance, 0f)
        fallAnim!!.interpolator = DecelerateInterpolator()
        fallAnim!!.duration = 400
        fallAnim!!.start()
        // The listener is added after start(). The end event comes on a later frame, so it is
        // still caught.
        fallAnim!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // On landing, the egg switches to the countdown image and shows "3". Any earlier timer
            // is disposed so that only one countdown runs. The 2-second shrink to 0.8 scale then
            // runs alongside the 3-second count.
            override fun onAnimationEnd(animation: Animator) {
                requireView().findViewById<ImageView>(R.id.ivEgg).setImageResource(R.drawable.bjy_ic_egg_countdown)
                requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tvCountDown).text = "3"
                LPRxUtils.dispose(timerDispose)
                val scaleDownX = ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.ivEgg), "scaleX", 1f, 0.8f)
                val scaleDownY = ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.ivEgg), "scaleY", 1f, 0.8f)
                scaleAnimSet = AnimatorSet()
                scaleAnimSet!!.playTogether(scaleDownX, scaleDownY)
                scaleAnimSet!!.duration = 2000
                scaleAnimSet!!.interpolator = LinearInterpolator()
                scaleAnimSet!!.start()
                startTimer()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * interval first emits 0 after one second. Ticks 0, 1 and 2 show "2", "1" and "0", so the
     * burst starts 3 seconds after landing.
     */
    private fun startTimer() {
        // counts down 2, 1, 0 once per second, then plays the burst animation
        timerDispose = Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    requireView().findViewById<TextView>(R.id.tvCountDown).text = "${2 - it}"
                    if (it == 2L) {
                        // The subscription is disposed at once, so the burst is built only on this
                        // tick.
                        LPRxUtils.dispose(timerDispose)
                        val scaleUpX = ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.ivEggBoom), "scaleX", 0.9f, 1f)
                        val scaleUpY = ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.ivEggBoom), "scaleY", 0.9f, 1f)
                        val fadeAlpha = ObjectAnimator.ofFloat(requireView().findViewById<View>(R.id.ivEggBoom), "alpha", 1f, 0.3f)

                        boomAnimSet = AnimatorSet()
                        boomAnimSet!!.playTogether(scaleUpX, scaleUpY, fadeAlpha)
                        boomAnimSet!!.duration = 300
                        boomAnimSet!!.interpolator = LinearInterpolator()
                        boomAnimSet!!.start()
                        // The burst is made visible in the same main-thread pass as its start, so
                        // its first frame is already shown.
                        requireView().findViewById<ImageView>(R.id.ivEggBoom).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tvCountDown).visibility = View.INVISIBLE
                        requireView().findViewById<ImageView>(R.id.ivEgg).visibility = View.INVISIBLE
                        // This stops the shrink if it is still running. By the third second its
                        // 2-second run has normally ended.
                        scaleAnimSet?.cancel()

                        boomAnimSet?.addListener(object : Animator.AnimatorListener {
                            override fun onAnimationRepeat(animation: Animator?) {

                            }

                            // Normal finish: the burst image is hidden and the host is notified.
                            override fun onAnimationEnd(animation: Animator?) {
                                requireView().findViewById<ImageView>(R.id.ivEggBoom).visibility = View.GONE
                                listener?.onAnimDismiss()
                            }

                            // A cancelled burst also notifies the listener, so the host hears
                            // about the finish whether the burst ends or is cancelled; the end that
                            // follows a cancel no longer reaches this listener, so it hears once.
                            override fun onAnimationCancel(animation: Animator?) {
                                animation?.removeListener(this)
                                requireView().findViewById<ImageView>(R.id.ivEggBoom).visibility = View.GONE
                                listener?.onAnimDismiss()
                            }

                            override fun onAnimationStart(animation: Animator?) {

                            }

                        })
                    }
                }
    }

    fun setAnimListener(listener: AnimListener) {
        this.listener = listener
    }
}
