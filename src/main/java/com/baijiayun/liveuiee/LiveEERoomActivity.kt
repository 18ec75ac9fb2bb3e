/*
 * Hosts the live room screen. onCreate binds the layout and wires the back, menu and toolbox
 * buttons and the taps on the main-video slot. It then observes the router's share, setting and
 * exit events and enters the room from the intent URL. Entering builds a LiveRoom, stores it in
 * the shared RouterViewModel, swaps in the PPT and main-video fragments, and subscribes to both
 * lottery streams. The setting and toolbox windows are added to container layers and take
 * themselves out on close. The room subscriptions and the command countdown are released in
 * onDestroy.
 */
package com.baijiayun.liveuiee

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.context.LiveRoom
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.base.BaseComplexWindow
import com.baijiayun.liveuibase.toolbox.ToolboxWindow
import com.baijiayun.liveuibase.toolbox.lottery.LotteryAnimFragment
import com.baijiayun.liveuibase.utils.formatterTime
import com.baijiayun.liveuibase.viewmodel.LiveRoomViewModel
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.dialog.CDNSwitchDialog
import com.baijiayun.liveuibase.widgets.dialog.QRcodeDialog
import com.baijiayun.liveuibase.widgets.dialog.ThemeMaterialDialogBuilder
import com.baijiayun.liveuibase.widgets.setting.SettingWindow
import com.baijiayun.liveuiee.common.CommonModel
import com.baijiayun.liveuiee.common.LiveEECommonDialog
import com.baijiayun.liveuiee.databinding.BjyEeActivityLiveRoomBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The start: enters the room whose URL the intent carries (extra [ENTER_URL]) and joins every part of the room UI.
 */
class LiveEERoomActivity : AppCompatActivity() {
    /**
     * Created on first access, and scoped to this activity by ViewModelProvider, so a
     * configuration change keeps the same instance.
     */
    val routerViewModel by lazy { ViewModelProvider(this)[RouterViewModel::class.java] }
    /**
     * Built directly rather than through ViewModelProvider, so this instance belongs to the
     * activity object and wraps the same router.
     */
    val liveRoomViewModel by lazy { LiveRoomViewModel(routerViewModel) }
    private lateinit var binding: BjyEeActivityLiveRoomBinding
    private val roomDisposables = CompositeDisposable()
    /**
     * Holds only the running command-lottery countdown. It is kept apart from roomDisposables so
     * that a new command lottery can cancel the previous countdown alone.
     */
    private var commandCountdownDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = BjyEeActivityLiveRoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Back does not finish the activity itself: it posts to actionExit, and the observer
        // registered below calls finish(), so every exit goes through that one observer.
        binding.roomBackIv.setOnClickListener { routerViewModel.actionExit.value = Unit }
        binding.moreItemIv.setOnClickListener { showMenu() }
        binding.liveToolboxLayer.setOnClickListener { showToolbox() }
        // A single tap promotes whatever item the router holds as the main video to max screen.
        // Nothing happens while switch2MainVideo has no value.
        binding.mainVideoFragmentContainer.onSingleTapListener = {
            routerViewModel.switch2MainVideo.value?.let { routerViewModel.switch2MaxScreen(it) }
        }
        binding.mainVideoFragmentContainer.onDoubleTapListener = {
            routerViewModel.switch2MaxScreen.value?.let {
                // The flag flips from its previous value, and an unset value counts as false: null
                // or false becomes true, and true becomes false. It is paired with the current
                // max-screen item.
                routerViewModel.switch2FullScreen.value = Pair(routerViewModel.switch2FullScreen.value?.first != true, it)
            }
        }
        // Tapping the bubble sends the value it passes as a chat message. In LotteryTest that
        // value is the command text.
        binding.lotteryCommandBubbleView.setBubbleClickListener { routerViewModel.liveRoom.chatVM.sendMessage(it) }
        routerViewModel.action2Share.observe(this) {
            QRcodeDialog().apply {
                // The share dialog receives the room's enter URL under the "url" argument.
                arguments = Bundle().apply { putString("url", routerViewModel.liveRoom.enterUrl) }
            }.show(supportFragmentManager, "share")
        }
        routerViewModel.action2Setting.observe(this) { showSetting() }
        routerViewModel.actionExit.observe(this) { finish() }
        // Runs last, so every listener and observer above is in place before the room is entered.
        // A missing extra becomes an empty URL rather than null.
        enterRoomWithUrl(intent.getStringExtra(ENTER_URL).orEmpty())
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() is used here, not clear(), because the activity is finished. The countdown is
        // held separately and is disposed on its own.
        roomDisposables.dispose()
        LPRxUtils.dispose(commandCountdownDisposable)
    }

    fun enterRoomWithUrl(url: String) {
        // clear() rather than dispose(): this drops the previous room's lottery subscriptions but
        // keeps the composite usable for the new room's.
        roomDisposables.clear()
        val liveRoom = LiveRoom(url)
        routerViewModel.liveRoom = liveRoom
        binding.roomTitleTv.text = liveRoom.roomInfo.title
        // replace discards the fragments of any previously entered room. commitNow makes both new
        // fragments exist as soon as this call returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fullscreen_container, LiveEEPPTFragment.newInstance())
            .replace(R.id.main_video_fragment_container, LiveEEMainVideoFragment.newInstance())
            .commitNow()
        // observeOn(mainThread) runs both handlers on the main thread, since they add fragments
        // and change views.
        roomDisposables.addAll(
            liveRoom.observableOfLottery.observeOn(AndroidSchedulers.mainThread()).subscribe { showLottery() },
            liveRoom.observableOfCommandLottery.observeOn(AndroidSchedulers.mainThread()).subscribe { showCommandLottery(it) }
        )
    }

    fun showToastMessage(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    private fun showMenu() {
        // The label of the third menu entry depends on whether cloud recording is on. It is read
        // once, when the menu opens.
        val cloudRecord = if (routerViewModel.liveRoom.isCloudRecording) R.string.bjy_base_cloud_recording else R.string.bjy_base_cloud_record
        ThemeMaterialDialogBuilder(this)
            .items(listOf(R.string.live_share_window_title, R.string.bjy_base_setting_title, cloudRecord,
                R.string.bjy_base_window_loading_exit).map { getString(it) })
            .itemsCallback(RoomMenuSelectionCallback(this, routerViewModel))
            .show()
    }

    private fun showSetting() {
        val settingWindow = SettingWindow(this, supportFragmentManager)
        // The window adds its view to menuWindowContainer now and removes that same view when
        // setting is dismissed.
        settingWindow.routerListener = object : BaseComplexWindow.RouterListener {
            override fun onDismissSetting() = binding.menuWindowContainer.removeView(settingWindow.view)
        }
        binding.menuWindowContainer.addView(settingWindow.view)
    }

    private fun showToolbox() {
        // Switching line and choosing a branch hall each open their own dialog. Closing the window
        // removes its view from the toolbox layer it was added to.
        val toolboxWindow = LiveEEToolboxWindow(this)
        toolboxWindow.setClickListener(object : ToolboxWindow.OnClickListener {
            override fun onSwitchLineClick() = showCDNSwitch()
            override fun onBranchHallClick() = showBranchHalls()
        })
        toolboxWindow.setWindowCloseListener(object : LiveEEToolboxWindow.WindowCloseListener {
            override fun onCloseWindow() = binding.liveToolboxWindowLayer.removeView(toolboxWindow.view)
        })
        // A sheet from the bottom in portrait, a full-height panel on the right in landscape.
        binding.liveToolboxWindowLayer.addView(toolboxWindow.view,
            if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END)
            else FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    private fun showCDNSwitch() {
        CDNSwitchDialog().apply {
            // The dialog is seeded with the player's count of lines and its current line index. A
            // pick goes to CdnSwitchClickListener with this activity.
            count = routerViewModel.liveRoom.player.cdnCount
            index = routerViewModel.liveRoom.player.cdnIndex
            itemClickListener = CdnSwitchClickListener(this@LiveEERoomActivity)
        }.show(supportFragmentManager, "cdn")
    }

    private fun showBranchHalls() {
        val branchHalls = routerViewModel.liveRoom.branchHalls
        // Each hall's list position becomes its model type, so the click type indexes straight
        // back into branchHalls. With halls [A, B], tapping B passes type 1 and enters
        // branchHalls[1].
        val models = ArrayList(branchHalls.mapIndexed { index, hall ->
            CommonModel().apply {
                iconRes = R.drawable.bjy_ee_ic_branch_hall
                title = hall.name
                type = index
            }
        })
        LiveEECommonDialog.newInstance(models, getString(R.string.bjy_base_toolbox_branch_hall)).apply {
            commonClickListener = object : LiveEECommonDialog.CommonClickListener {
                override fun onCommonClick(type: Int) = EnterBranchHallHandler(this@LiveEERoomActivity).invoke(branchHalls[type])
            }
        }.show(supportFragmentManager, "branch_hall")
    }

    private fun showLottery() {
        val lotteryAnimFragment = LotteryAnimFragment()
        lotteryAnimFragment.setAnimListener(object : LotteryAnimFragment.AnimListener {
            override fun onAnimDismiss() {
                // commitAllowingStateLoss is used because the animation may end after the state is
                // saved, where a plain commit would throw IllegalStateException.
                supportFragmentManager.beginTransaction().remove(lotteryAnimFragment).commitAllowingStateLoss()
            }
        })
        // replace is used, so a new lottery event restarts the animation in the same pad instead
        // of stacking a second fragment.
        supportFragmentManager.beginTransaction().replace(R.id.activity_live_room_lottery_pad, lotteryAnimFragment)
            .commitAllowingStateLoss()
    }

    private fun showCommandLottery(commandLottery: LiveRoom.CommandLottery) {
        val bubble = binding.lotteryCommandBubbleView
        bubble.setCommandText(commandLottery.command)
        bubble.setBubbleContainerVisible(true)
        bubble.setCountdownContainerVisible(true)
        // Cancels any countdown from an earlier command lottery before starting this one, so that
        // two timers never write to the same bubble.
        LPRxUtils.dispose(commandCountdownDisposable)
        // Emits the values 0 to seconds, the first at once and then one per second, which is
        // seconds + 1 emissions in all. With seconds = 2 it emits 0, 1, 2, and the bubble shows 2,
        // 1, 0 remaining.
        commandCountdownDisposable = Observable.intervalRange(0, commandLottery.seconds + 1L, 0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val remaining = commandLottery.seconds - it.toInt()
                bubble.setCountdownText(remaining.formatterTime)
                // The tick that reaches 0 is the last emission: it hides the bubble container, and
                // then the interval completes on its own.
                if (remaining == 0) {
                    bubble.setBubbleContainerVisible(false)
                }
            }
    }

    companion object {
        /**
         * Intent extra key for the room URL that onCreate reads.
         */
        const val ENTER_URL = "enter_url"
    }
}
