/*
 * Builds the main video area as a frame that holds a video container and a bottom-aligned time
 * label, and keeps the container in step with the router's switch2MainVideo. onViewCreated makes a
 * placeholder item, marks it as main video, and posts it both as the item to show and as the main
 * video item. The observer moves each posted item out of its old parent and into the container. A
 * presenter-video subscription creates a presenter item that replaces the placeholder when the
 * video opens, and hands that item to removeSwitchable when it closes. onDestroyView disposes that
 * subscription.
 */
package com.baijiayun.liveuibase.panel

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.speaklist.Switchable
import com.baijiayun.liveuibase.speaklist.SwitchableStatus
import com.baijiayun.liveuibase.speaklist.item.VideoItem
import com.baijiayun.liveuibase.utils.removeSwitchableFromParent
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

/**
 * The main video slot: the presenter's video while it is open, else the placeholder, and the class time label.
 */
abstract class BaseMainVideoFragment : Fragment() {
    protected val routerViewModel by lazy { ViewModelProvider(requireActivity())[RouterViewModel::class.java] }
    protected lateinit var menuTimeTv: TextView
    protected lateinit var videoContainer: FrameLayout
    protected lateinit var placeholderItem: VideoItem
    /**
     * Set only while the presenter video is open, and cleared after removeSwitchable, so a second
     * close event does nothing.
     */
    private var presenterItem: VideoItem? = null
    private var disposableOfPresenterVideo: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        videoContainer = FrameLayout(inflater.context)
        menuTimeTv = TextView(inflater.context).apply {
            setTextColor(Color.WHITE)
            // The hex literal is a Long because it exceeds Int range; toInt keeps the same 32 ARGB
            // bits.
            setBackgroundColor(0x99000000.toInt())
        }
        return FrameLayout(inflater.context).apply {
            addView(videoContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            addView(menuTimeTv, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        placeholderItem = VideoItem(view.context, routerViewModel, true)
        placeholderItem.switchableStatus = SwitchableStatus.MainVideo
        // The placeholder is posted before observe is called, so the observer receives it as soon
        // as the view lifecycle is active and adds it first.
        routerViewModel.switch2MainVideo.value = placeholderItem
        routerViewModel.setMainVideoItem(placeholderItem)
        routerViewModel.switch2MainVideo.observe(viewLifecycleOwner) {
            it?.let { item ->
                item.removeSwitchableFromParent()
                videoContainer.addView(item.view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        val speakQueueVM = routerViewModel.liveRoom.speakQueueVM
        // The handler touches views, so events are moved to the main thread.
        disposableOfPresenterVideo = speakQueueVM.observableOfPresenterVideo
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { open ->
                if (open) {
                    presenterItem = VideoItem(view.context, routerViewModel).apply {
                        this.view.text = speakQueueVM.presenterName
                        // This pulls the placeholder out and takes its status; while the
                        // placeholder is still marked MainVideo, the new item goes to
                        // switch2MainVideo and the observer above adds it to the container.
                        replaceVideoSync(placeholderItem)
                        routerViewModel.setMainVideoItem(this)
                    }
                } else {
                    presenterItem?.let { removeSwitchable(it) }
                    presenterItem = null
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed with the view, because the handler captures this view's context and the
        // placeholder.
        LPRxUtils.dispose(disposableOfPresenterVideo)
    }

    abstract fun removeSwitchable(switchable: Switchable)

    /**
     * The notice is written on the placeholder's label, not on any presenter item.
     */
    fun showPresenterLeave() {
        placeholderItem.view.setText(R.string.bjy_base_presenter_leave)
    }
}
