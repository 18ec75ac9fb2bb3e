/*
 * A popup whose content is a grid of text cells, switch line and branch hall, each forwarding to
 * the listener given through setClickListener. Clicks read the listener only when they happen, so
 * it can be set after construction, and taps before then do nothing. The grid has spanCount
 * columns.
 */
package com.baijiayun.liveuibase.toolbox

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.GridLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.dp

class ToolboxWindow(context: Context, width: Int = 375, spanCount: Int = 4, val isEE: Boolean = false) : PopupWindow(context) {
    private var clickListener: OnClickListener? = null

    init {
        // The width is taken as dp. Example: 375 dp at density 2 gives 750 px, and 4 columns make
        // each cell 187 px, because integer division drops the remainder.
        val cellWidth = width.toFloat().dp.toInt() / spanCount
        contentView = GridLayout(context).apply {
            columnCount = spanCount
            listOf(
                R.string.bjy_base_toolbox_switch_line to { clickListener?.onSwitchLineClick() },
                R.string.bjy_base_toolbox_branch_hall to { clickListener?.onBranchHallClick() }
            ).forEach { (textId, onClick) ->
                addView(TextView(context).apply {
                    setText(textId)
                    setTextColor(Color.WHITE)
                    gravity = Gravity.CENTER
                    setWidth(cellWidth)
                    setPadding(0, 12f.dp.toInt(), 0, 12f.dp.toInt())
                    setOnClickListener { onClick() }
                })
            }
        }
    }

    fun setClickListener(clickListener: OnClickListener) {
        this.clickListener = clickListener
    }

    interface OnClickListener {
        fun onSwitchLineClick()
        fun onBranchHallClick()
    }
}
