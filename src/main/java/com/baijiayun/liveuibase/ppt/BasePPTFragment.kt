/*
 * Base for the document area. It inflates the subclass layout, then onViewCreated runs init,
 * initView and observeActions in that order. init comes first because it creates pptViewModel,
 * which initBrushMenu reads. Subclasses pass in their views through the setters before
 * initBrushMenu or any room event reads them: the menu, the brush panel, the laser and text
 * groups, the erase-all button and one check image per mode. Room streams for drawing rights, H5
 * courseware rights, warm-up video and class start drive what is shown. All subscriptions are
 * cleared in onDestroyView.
 */
package com.baijiayun.liveuibase.ppt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.context.LPConstants.PPTEditMode
import com.baijiayun.livecore.ppt.PPTView
import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView
import com.baijiayun.liveuibase.widgets.toolbar.ShapeChangeData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * The document area: the PPT view, its bottom menu and the brush panel with its drawing modes.
 */
abstract class BasePPTFragment : Fragment() {
    protected val routerViewModel by lazy { ViewModelProvider(requireActivity())[RouterViewModel::class.java] }
    protected lateinit var pptViewModel: PPTViewModel
    /**
     * Must be assigned by the subclass before the erase-all button is clicked, since that click
     * calls it.
     */
    lateinit var pptView: PPTView
    private lateinit var brushDrag: View
    /**
     * Read-only access to brushDrag for subclasses; reading it before setBrushDragLayout throws
     * UninitializedPropertyAccessException.
     */
    protected val brushDragLayout: View
        get() = brushDrag
    private lateinit var pptMenuLayout: View
    private lateinit var laserViewGroup: ViewGroup
    private lateinit var textEditViewGroup: ViewGroup
    private lateinit var eraserAllImageView: ImageView
    /**
     * Maps each edit mode to its check image. It holds only the modes whose setter was called, and
     * calling a setter again replaces that image.
     */
    private val brushItems = mutableMapOf<PPTEditMode, ImageView>()
    /**
     * Holds every room subscription so onDestroyView can drop them together; clear, unlike
     * dispose, leaves it usable when the view is created again.
     */
    private val disposables = CompositeDisposable()

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun getBleIcon(): ImageView

    abstract fun getBleProgress(): ProgressCircleView

    abstract fun showH5PPTAuth(isCheck: Boolean?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before initView so that pptViewModel exists when the subclass builds its menus.
        init(view)
        initView()
        observeActions()
    }

    open fun init(view: View) {
        pptViewModel = PPTViewModel(routerViewModel)
    }

    open fun observeActions() {
        val liveRoom = routerViewModel.liveRoom
        // Any warm-up video event hides the bottom menu whatever value it carries, and class start
        // shows the menu again.
        disposables.addAll(
            liveRoom.observableOfDrawingAuth.filter { !liveRoom.isAdmin }.observeOn(AndroidSchedulers.mainThread()).subscribe {
                // Admins may always draw, so the filter drops their events. For other users, a
                // grant enables the tools and shows the brush panel; a revoke disables the tools
                // and hides the panel.
                enableAllToolbarItem(it)
                if (it) showPPTDrawBtn() else hidePPTDrawBtn()
            },
            liveRoom.observableOfH5PPTAuth.observeOn(AndroidSchedulers.mainThread()).subscribe { showH5PPTAuth(it) },
            liveRoom.speakQueueVM.observableOfEnableWarmingUpVideo.observeOn(AndroidSchedulers.mainThread())
                .subscribe { hideBottomMenu() },
            liveRoom.observableOfClassStart.observeOn(AndroidSchedulers.mainThread()).subscribe { showBottomMenu() }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared rather than disposed, so observeActions can subscribe again when the view is
        // recreated.
        disposables.clear()
    }

    open fun enableAllToolbarItem(enable: Boolean) {
        // Only modes with a registered image are affected; eraserAllImageView must be set first or
        // this throws.
        brushItems.values.forEach { it.isEnabled = enable }
        eraserAllImageView.isEnabled = enable
    }

    open fun showPPTDrawBtn() {
        brushDragLayout.visibility = View.VISIBLE
    }

    open fun hidePPTDrawBtn() {
        brushDragLayout.visibility = View.GONE
        // Hiding the panel also returns to Normal mode, so no tool or tool group stays active out
        // of sight.
        changeEditMode(PPTEditMode.Normal)
    }

    open fun showBottomMenu() {
        pptMenuLayout.visibility = View.VISIBLE
    }

    open fun hideBottomMenu() {
        pptMenuLayout.visibility = View.GONE
    }

    fun enableWarmingUpVideo() = routerViewModel.liveRoom.speakQueueVM.enableWarmingUpVideo()

    fun showToastMessage(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    fun setPptMenuLayout(view: View) {
        pptMenuLayout = view
    }

    fun setBrushDragLayout(view: View) {
        brushDrag = view
    }

    fun setLaserViewGroup(viewGroup: ViewGroup) {
        laserViewGroup = viewGroup
    }

    fun setTextEditViewGroup(viewGroup: ViewGroup) {
        textEditViewGroup = viewGroup
    }

    /**
     * This setter and the six after it each register one mode's image; initBrushMenu wires clicks
     * only for the images registered before it runs.
     */
    fun setEraserCheckImageView(imageView: ImageView) {
        brushItems[PPTEditMode.EraserMode] = imageView
    }

    fun setDoodleBrushCheckImageView(imageView: ImageView) {
        brushItems[PPTEditMode.DoodleMode] = imageView
    }

    fun setMarkBrushCheckImageView(imageView: ImageView) {
        brushItems[PPTEditMode.MarkMode] = imageView
    }

    fun setGraphBrushCheckImageView(imageView: ImageView) {
        brushItems[PPTEditMode.ShapeMode] = imageView
    }

    fun setSelectBrushCheckImageView(imageView: ImageView) {
        brushItems[PPTEditMode.SelectMode] = imageView
    }

    fun setWordBrushCheckImageView(imageView: ImageView) {
        brushItems[PPTEditMode.TextMode] = imageView
    }

    fun setLaserBrushCheckImageView(imageView: ImageView) {
        brushItems[PPTEditMode.LaserMode] = imageView
    }

    fun setEraserAllImageView(imageView: ImageView) {
        eraserAllImageView = imageView
    }

    /**
     * Call after every setter and after pptView is assigned. Each registered image switches to its
     * own mode when clicked, and erase-all clears every shape on the PPT view.
     */
    fun initBrushMenu() {
        // No writing board is connected at start.
        getBleIcon().visibility = View.GONE
        getBleProgress().visibility = View.GONE
        brushItems.forEach { (mode, imageView) -> imageView.setOnClickListener { changeEditMode(mode) } }
        eraserAllImageView.setOnClickListener { pptView.eraseAllShapes() }
        // The initial state follows isEnableDrawing, so the panel is correct before any
        // drawing-rights event arrives.
        brushDragLayout.visibility = if (pptViewModel.isEnableDrawing) View.VISIBLE else View.GONE
        enableAllToolbarItem(pptViewModel.isEnableDrawing)
    }

    private fun changeEditMode(mode: PPTEditMode) {
        // The image whose mode matches is selected and every other image is cleared; for Normal,
        // which has no image, all of them end up unselected.
        brushItems.forEach { (itemMode, imageView) -> imageView.isSelected = itemMode == mode }
        laserViewGroup.visibility = if (mode == PPTEditMode.LaserMode) View.VISIBLE else View.GONE
        textEditViewGroup.visibility = if (mode == PPTEditMode.TextMode) View.VISIBLE else View.GONE
        // The new mode is then written to the shared PPT view through the view model.
        pptViewModel.changeDrawingStatus(ShapeChangeData(mode))
    }
}
