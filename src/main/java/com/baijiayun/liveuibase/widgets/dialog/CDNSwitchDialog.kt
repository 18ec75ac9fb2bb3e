/*
 * Shows a centered, fixed-width dialog that lists `count` choices as radio buttons, with the one
 * at `index` checked at the start. Callers must set count, index and itemClickListener before the
 * view is created, because onViewCreated reads them once to build the buttons. Picking a button
 * reports its zero-based position through the listener and then closes the dialog. After layout,
 * the scroll area is resized to fit the items, up to a height cap.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

class CDNSwitchDialog : BaseDialogFragment() {
    var itemClickListener: ItemClickListener? = null
    /**
     * Number of radio buttons built in onViewCreated; zero or a negative value builds none and
     * leaves the list empty.
     */
    var count: Int = 0
    /**
     * Zero-based position checked at the start; a value outside 0 until count leaves every button
     * unchecked.
     */
    var index: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.bjy_layout_cdn_switch_dialog
    }

    override fun onStart() {
        super.onStart()
        hideTitleBar()
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        if (window != null) {
            // Replaces the window background with a rounded rectangle in the theme's window
            // colour, so the dialog follows the active theme.
            val drawable = DrawableBuilder().rectangle()
                    .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                    .cornerRadius(context!!.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
                    .build()
            window.setBackgroundDrawable(drawable)
        }
    }

    override fun init(savedInstanceState: Bundle?, bundle: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.close_iv).setOnClickListener { dismissAllowingStateLoss() }
        val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
        val scrollView = view.findViewById<NestedScrollView>(R.id.scroll_view)
        if (count > 0) {
            for (i in 0 until count) {
                val radioButton = View.inflate(context, R.layout.bjy_item_radio_button, null) as RadioButton
                // The label gets a one-based number plus the primary text for the first item and
                // the secondary text for every other item, e.g. i = 2 gives number 3 with the
                // secondary text.
                radioButton.text = getString(R.string.bjy_live_cdn, i + 1, getString(if (i == 0) R.string.bjy_live_cdn_primary else R.string.bjy_live_cdn_secondary))
                // A generated id lets RadioGroup treat each button as a separate choice, and the
                // tag keeps the position so the listener can map checkedId back to it.
                radioButton.id = View.generateViewId()
                radioButton.tag = i
                val params = RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                params.topMargin = DisplayUtils.dip2px(view.context, 6f)
                params.bottomMargin = DisplayUtils.dip2px(view.context, 6f)
                params.marginStart = DisplayUtils.dip2px(view.context, 16f)
                params.marginEnd = DisplayUtils.dip2px(view.context, 16f)
                radioGroup.addView(radioButton, params)
                if (index == i) {
                    radioButton.isChecked = true
                }
            }
        }
        // Attached only after the loop, so the initial check above neither reports a choice nor
        // closes the dialog.
        radioGroup.setOnCheckedChangeListener { group, checkedId ->
            itemClickListener?.let {
                val position = group.findViewById<RadioButton>(checkedId).tag
                if (position is Int) {
                    it.onClick(position)
                }
            }
            dismissAllowingStateLoss()
        }
        // Posted so it runs after layout, when the first child's measuredHeight is known. The
        // height is (item height + 12 dp) times the child count, capped at 220 dp; e.g. 40 px
        // items with a 12 px gap give 156 px for 3 items unless the cap is smaller.
        radioGroup.post {
            val childCount = radioGroup.childCount
            if (childCount > 0) {
                val itemHeight = radioGroup.getChildAt(0).measuredHeight
                val gap = DisplayUtils.dip2px(view.context, 12f)
                val params = scrollView.layoutParams as ConstraintLayout.LayoutParams
                params.height = Math.min((itemHeight + gap) * childCount, DisplayUtils.dip2px(view.context, 220f))
                scrollView.layoutParams = params
            }
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // Fixed 240 dp width, with the height wrapping the content.
        windowParams.width = DisplayUtils.dip2px(context!!, 240f)
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.CENTER
    }

    override fun hasWindowAnim(): Boolean {
        return false
    }

    interface ItemClickListener {
        fun onClick(position: Int)
    }
}
