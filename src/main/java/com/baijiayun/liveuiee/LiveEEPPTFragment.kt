/*
 * Hosts the PPT view and its brush toolbar, and serves as the container that full-screen and
 * max-screen items are moved into. init creates a LiveEEPPTView. initView casts pptView to that
 * type, so it depends on init having run; it then publishes the view as the router's max-screen
 * item and PPT view and hands the bound toolbar views to the base class. observeActions registers
 * two forever observers, and onDestroyView removes them and drops the binding. The observers move
 * an item's view into pptContainer, show or hide the brush layout, and refresh the bottom menu
 * according to whether a warming-up video is enabled.
 */
package com.baijiayun.liveuiee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.baijiayun.livecore.context.LPConstants
import com.baijiayun.liveuibase.ppt.BasePPTFragment
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.SwitchableType
import com.baijiayun.liveuibase.speaklist.item.LocalItem
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView
import com.baijiayun.liveuibase.widgets.toolbar.ShapeChangeData
import com.baijiayun.liveuiee.databinding.BjyEeFragmentPptBinding

class LiveEEPPTFragment : BasePPTFragment() {

    override fun enableAllToolbarItem(enable: Boolean) {
        super.enableAllToolbarItem(enable)
        // The brush layout's top margin is 70 dp with the toolbar enabled and 8 dp with it
        // disabled.
        val params = brushDragLayout.layoutParams as ConstraintLayout.LayoutParams
        if (enable) {
            params.topMargin = 70f.dp.toInt()
        } else {
            params.topMargin = 8f.dp.toInt()
        }
    }

    private var _binding: BjyEeFragmentPptBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * When first is true, the item is detached and added on top of pptContainer, filling it. When
     * first is false, only the brush layout and bottom menu are restored, and the view is not
     * moved here. Drawing tools are hidden while a non-PPT item is full screen.
     */
    private val switch2FullScreenObserver = Observer<Pair<Boolean, Switchable>> {
        if (it != null) {
            if (it.first) {
                it.second?.let { item ->
                    if (item !is LiveEEPPTView) {
                        brushDragLayout.visibility = View.GONE
                    }
                    item.removeSwitchableFromParent()
                    // If the item is not the current max-screen one and the max-screen value is a
                    // LocalItem, that item's video is invalidated.
                    if (item.switchableStatus != SwitchableStatus.MaxScreen) {
                        if (routerViewModel.switch2MaxScreen.value is LocalItem) {
                            (routerViewModel.switch2MaxScreen.value as LocalItem).invalidVideo()
                        }
                    }
                    binding.pptContainer.addView(item.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            } else {
                it.second?.let { item ->
                    if (item !is LiveEEPPTView) {
                        brushDragLayout.visibility = if (pptViewModel.isEnableDrawing) View.VISIBLE else View.GONE
                    }
                    if (item.switchableStatus != SwitchableStatus.MaxScreen) {
                        if (routerViewModel.switch2MaxScreen.value is LocalItem) {
                            (routerViewModel.switch2MaxScreen.value as LocalItem).invalidVideo()
                        }
                    }
                }
            }
            checkWarmingUpVideoPlaying()
        }
    }

    private val switch2MaxScreenObserver = Observer<Switchable> {
        it?.let { item ->
            item.removeSwitchableFromParent()
            // The item is detached before the index is read. With full screen active, it goes one
            // slot below the full-screen item: a position of 2 gives index 1. Otherwise, or with a
            // missing position (0 - 1), the index is -1 and the view is appended.
            val index = if (routerViewModel.switch2FullScreen.value?.first == true) {
                (routerViewModel.switch2FullScreen.value?.second?.positionInParent
                        ?: 0) - 1
            } else {
                -1
            }
            if (index < 0) {
                binding.pptContainer.addView(item.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            } else {
                binding.pptContainer.addView(item.view, index,
                        FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
            // Only main-type items are registered as the main video.
            if (item.switchableType == SwitchableType.MainItem) {
                routerViewModel.setMainVideoItem(item)
            }
            checkWarmingUpVideoPlaying()
        }
    }

    /**
     * The bottom menu is hidden while a warming-up video is enabled and shown otherwise.
     */
    private fun checkWarmingUpVideoPlaying() {
        if (enableWarmingUpVideo()) {
            hideBottomMenu()
        } else {
            showBottomMenu()
        }
    }

    override fun getLayoutId(): Int = R.layout.bjy_ee_fragment_ppt

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BjyEeFragmentPptBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun init(view: View) {
        super.init(view)
        pptView = LiveEEPPTView(view.context, routerViewModel)
    }

    override fun initView() {
        routerViewModel.switch2MaxScreen.value = pptView as LiveEEPPTView
        routerViewModel.pptViewData.value = pptView
        pptView.setPPTBackgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(pptView.context, R.attr.base_theme_room_bg_color))
        (pptView as LiveEEPPTView).start()
        pptView.hidePageView()
        setPptMenuLayout(binding.menuContainer)
        setBrushDragLayout(binding.llPenMenu)
        setLaserViewGroup(binding.laserContainer)
        setTextEditViewGroup(binding.textEditContainer)
        setEraserCheckImageView(binding.ciPenClear)
        setDoodleBrushCheckImageView(binding.ciPen)
        setMarkBrushCheckImageView(binding.ciMark)
        setGraphBrushCheckImageView(binding.ciGraph)
        setSelectBrushCheckImageView(binding.ciSelect)
        setWordBrushCheckImageView(binding.ciWord)
        setLaserBrushCheckImageView(binding.ciLaser)
        setEraserAllImageView(binding.ciClearAll)
        initBrushMenu()
    }

    override fun observeActions() {
        super.observeActions()
        routerViewModel.switch2FullScreen.observeForever(switch2FullScreenObserver)
        routerViewModel.switch2MaxScreen.observeForever(switch2MaxScreenObserver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        routerViewModel.switch2FullScreen.removeObserver(switch2FullScreenObserver)
        routerViewModel.switch2MaxScreen.removeObserver(switch2MaxScreenObserver)
    }

    override fun getBleIcon(): ImageView = binding.writingboardBleIcon

    override fun getBleProgress(): ProgressCircleView = binding.writingboardBleProgress

    /**
     * Applies to non-admins only. A false or null grant resets drawing to Normal mode. The first
     * call only sets showToastCache, and later calls show the tip. Example: a first grant shows
     * nothing, and a following revoke shows the cancel tip.
     */
    override fun showH5PPTAuth(isCheck: Boolean?) {
        if (!routerViewModel.liveRoom.isAdmin) {
            if (isCheck != true) {
                pptViewModel.changeDrawingStatus(ShapeChangeData(LPConstants.PPTEditMode.Normal))
            }
            val tipId = if (isCheck == true) R.string.live_h5_ppt_auth_confirm_tip else R.string.live_h5_ppt_auth_cancel_tip
            if (showToastCache) {
                showToastMessage(getString(tipId))
            } else {
                showToastCache = true
            }
        }
    }

    private var showToastCache = false

    /**
     * The base menu is always shown. The right container is only touched when a warming-up video
     * is enabled.
     */
    override fun showBottomMenu() {
        super.showBottomMenu()
        if (!routerViewModel.liveRoom.speakQueueVM.enableWarmingUpVideo()) {
            return
        }
        binding.rightContainer.visibility = View.VISIBLE
    }

    /**
     * Mirrors showBottomMenu: the base menu is always hidden, and the right container only when a
     * warming-up video is enabled.
     */
    override fun hideBottomMenu() {
        super.hideBottomMenu()
        if (!routerViewModel.liveRoom.speakQueueVM.enableWarmingUpVideo()) {
            return
        }
        binding.rightContainer.visibility = View.GONE
    }

    /**
     * After the base class shows the draw button, a toast tells the user drawing was granted.
     */
    override fun showPPTDrawBtn() {
        super.showPPTDrawBtn()
        showToastMessage(getString(R.string.live_student_auth_drawing))
    }

    /**
     * After the base class hides the draw button, a toast tells the user drawing was taken away.
     */
    override fun hidePPTDrawBtn() {
        super.hidePPTDrawBtn()
        showToastMessage(getString(R.string.live_student_no_auth_drawing))
    }

    companion object {
        @JvmStatic
        fun newInstance(): LiveEEPPTFragment = LiveEEPPTFragment()
    }
}
