/*
 * Wraps a ToolboxWindow inside a titled window, and sizes and rounds it by the host activity's
 * requested orientation. onCreateContentView builds the inner toolbox and adds its content view to
 * the container. setClickListener depends on onCreateContentView having run first, because
 * toolboxWindow is lateinit and throws if it is read before it is set. Closing the window is only
 * forwarded to the optional WindowCloseListener.
 */
package com.baijiayun.liveuiee

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.baijiayun.liveuibase.base.BaseTitleWindow
import com.baijiayun.liveuibase.toolbox.ToolboxWindow
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.utils.dp
import com.baijiayun.liveuibase.utils.getScreenWidth

class LiveEEToolboxWindow(context: Context) : BaseTitleWindow(context) {
    private lateinit var toolboxWindow: ToolboxWindow
    private var windowCloseListener: WindowCloseListener? = null

    init {
        title = context.getString(R.string.bjy_ee_toolbox)
    }

    override fun onCloseWindow() {
        windowCloseListener?.onCloseWindow()
    }

    override fun onCreateContentView(context: Context?) {
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = 20f.dp.toInt()
            addRule(RelativeLayout.CENTER_IN_PARENT)
        }

        // In landscape the toolbox fills the height and takes its width from the screen width.
        // Below 700dp it gets 264dp and is built with 264 and 3, otherwise 350dp with 350 and 4.
        // For example, a 640dp-wide screen gets 264dp.
        toolboxWindow = if (context is Activity && context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            if (context.getScreenWidth() < 700f.dp.toInt()) {
                layoutParams.width = 264f.dp.toInt()
                ToolboxWindow(context, 264, 3, true)
            } else {
                layoutParams.width = 350f.dp.toInt()
                ToolboxWindow(context, 350, 4, true)
            }
        } else {
            // Portrait and non-Activity contexts keep wrap-content sizing; the !! throws if the
            // context is null.
            ToolboxWindow(context!!, isEE = true)
        }
        toolboxWindow.isTouchable = false
        allowTouch = false
        clContentContainer.addView(toolboxWindow.contentView, layoutParams)

        val drawableBuilder = DrawableBuilder()
                .rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
        // Uses the same landscape test as above, so the corner shape always matches the sizing
        // branch chosen.
        if (context is Activity && context.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            drawableBuilder.cornerRadii(12f.dp.toInt(), 0, 0, 12f.dp.toInt())
        } else {
            drawableBuilder.cornerRadii(12f.dp.toInt(), 12f.dp.toInt(), 0, 0)
        }
        view.background = drawableBuilder.build()
    }

    fun setClickListener(clickListener: ToolboxWindow.OnClickListener) {
        toolboxWindow.setClickListener(clickListener)
    }

    fun setWindowCloseListener(listener: WindowCloseListener) {
        windowCloseListener = listener
    }

    interface WindowCloseListener {
        fun onCloseWindow()
    }
}
