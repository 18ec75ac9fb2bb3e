/*
 * Shows a class status label over the main video and decides where a removed video item goes. The
 * label starts with the not-started text. It becomes a running elapsed-time counter once the room
 * reports its real start time, and switches to the end text when the class ends. It is hidden
 * while a warming-up video is enabled. Subscriptions made in onViewCreated go into one composite
 * set, while the counter's own subscription is kept apart so it can be restarted or stopped by
 * itself. Both are released in onDestroyView. removeSwitchable fills the emptied slot with the
 * placeholder item or hands max screen back to the PPT view.
 */
package com.baijiayun.liveuiee

import android.os.Bundle
import android.view.View

import com.baijiayun.livecore.utils.LPLogger
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.panel.BaseMainVideoFragment
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.utils.RxUtils
import com.baijiayun.liveuibase.utils.formatterTime
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class LiveEEMainVideoFragment : BaseMainVideoFragment() {
    private val liveNotStartStr by lazy {
        getString(R.string.bjy_base_live_not_start)
    }

    private val liveEndStr by lazy {
        getString(R.string.bjy_base_live_end)
    }


    private var disposableOfCount: Disposable? = null
    private val disposables = CompositeDisposable()

    /**
     * The offset from the real start time is taken once, in whole seconds, and each tick adds its
     * index to it. Ticks dropped by the filter still advance the index, so the shown value stays
     * tied to the start time. Example: a start 90,000 ms ago gives 90, and tick 5 shows 95.
     */
    private fun startCount(startTime: Long) {
        val timeInterval = (System.currentTimeMillis() - startTime) / 1000
        // Drops any earlier counter first, so a repeated start-time emission does not leave two
        // timers writing the same label.
        LPRxUtils.dispose(disposableOfCount)
        disposableOfCount = Observable.interval(0, 1, TimeUnit.SECONDS)
                .filter { routerViewModel.liveRoom.isClassStarted }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val time = timeInterval + it
                    // A start time later than the device clock gives a negative value, so it is
                    // clamped to 0.
                    val formatTime = if (time < 0) 0L else time
                    menuTimeTv.text =
                            getString(R.string.bjy_base_living_risk, formatTime.toInt().formatterTime)
                }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The counter lives outside the composite set, so it is disposed of on its own. The set is
        // cleared, not disposed, so a view created again on this fragment can add to it.
        LPRxUtils.dispose(disposableOfCount)
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        menuTimeTv.visibility = View.VISIBLE
        menuTimeTv.text = liveNotStartStr
        disposables.add(
                routerViewModel.liveRoom
                        .observableOfRealStartTime
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            startCount(it)
                        }
        )
        disposables.add(
                routerViewModel.liveRoom
                        .observableOfClassEnd
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Stops the counter before writing the end text; otherwise the next
                            // tick would overwrite it with elapsed time.
                            RxUtils.dispose(disposableOfCount)
                            menuTimeTv.text = liveEndStr
                            // With a warming-up video enabled, the end text is not shown at all.
                            if (routerViewModel.liveRoom.speakQueueVM.enableWarmingUpVideo()) {
                                menuTimeTv.visibility = View.GONE
                            }
                        }
        )
        // 暖场再开始
        disposables.add(
                routerViewModel.liveRoom
                        .speakQueueVM
                        .observableOfEnableWarmingUpVideo
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Hides the label whenever the warming-up stream emits, whatever value
                            // it carries.
                            menuTimeTv.visibility = View.GONE
                        }
        )
        // 暖场后真正上课
        disposables.add(
                routerViewModel.liveRoom
                        .observableOfClassStart
                        .filter { routerViewModel.liveRoom.speakQueueVM.enableWarmingUpVideo() }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            // Only when a warming-up video is enabled does a class start bring the
                            // label back, since that is the case in which it was hidden.
                            menuTimeTv.visibility = View.VISIBLE
                        }
        )
    }

    /**
     * Placeholder items are ignored, so removing the placeholder never replaces itself.
     */
    override fun removeSwitchable(switchable: Switchable) {
        if (!switchable.isPlaceholderItem) {
            switchable.removeSwitchableFromParent()
            // An empty container means nothing is left in the main video slot after detaching. The
            // item's own status then chooses what refills it.
            if (videoContainer.childCount == 0) {
                if (switchable.switchableStatus == SwitchableStatus.MainVideo) {
                    // 非最大化状态时主视频被移除, 反之最大化视频
                    placeholderItem.replaceVideoSync(switchable)
                    routerViewModel.setMainVideoItem(placeholderItem)
                    showPresenterLeave()
                } else if (switchable.switchableStatus == SwitchableStatus.MaxScreen) {
                    routerViewModel.pptViewData.value?.let {
                        if (it is LiveEEPPTView) {
                            it.switch2MaxScreenLocal()
                        }
                    }
                } else {
                    LPLogger.e(TAG, "removeSwitch error")
                }
            } else {
                // Something still sits in the container, so the PPT view's status decides. If the
                // PPT is in the main slot, the placeholder takes the leaving video. If the PPT is
                // in the speak list and the leaving item held max screen, the PPT reclaims max
                // screen.
                val pptView = routerViewModel.pptViewData.value
                if (pptView is LiveEEPPTView) {
                    when (pptView.pptStatus) {
                        SwitchableStatus.MainVideo -> {
                            placeholderItem.replaceVideoSync(switchable)
                            routerViewModel.setMainVideoItem(placeholderItem)
                            showPresenterLeave()
                        }
                        SwitchableStatus.SpeakList -> {
                            if (switchable.switchableStatus == SwitchableStatus.MaxScreen) {
                                pptView.switch2MaxScreenLocal()
                            }
                        }
                        else -> {
                            LPLogger.e(TAG, "removeSwitch error")
                        }
                    }
                }
            }
            // Reset after every branch, including the error ones, so the item no longer counts as
            // placed anywhere.
            switchable.switchableStatus = SwitchableStatus.None
        }
    }

    companion object {
        fun newInstance(): LiveEEMainVideoFragment = LiveEEMainVideoFragment()

        const val TAG = "LiveEEMainVideoFragment"
    }
}
