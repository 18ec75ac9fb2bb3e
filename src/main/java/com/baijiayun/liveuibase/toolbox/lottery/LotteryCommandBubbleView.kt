/*
 * Shows a lottery command bubble with a command text and a separate countdown area inside a
 * FrameLayout. Clicking the bubble passes the text shown at that moment to the registered
 * callback. The setters show, hide or fill each area. They rely on binding, which is assigned
 * during construction.
 */
package com.baijiayun.liveuibase.toolbox.lottery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.databinding.BjyBaseLotteryCommandBubbleContainerBinding
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

/**
 * 指令抽奖气泡容器
 */
class LotteryCommandBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs) {

    /**
     * The callback gets the command text read at click time. While it is null, clicks do nothing.
     */
    private var bubbleClickListener: ((String) -> Unit)? = null

    fun setBubbleClickListener(bubbleClickListener: ((String) -> Unit)?) {
        this.bubbleClickListener = bubbleClickListener
    }

    /**
     * Property initializers and init blocks run in order. The lateinit below has no initializer,
     * so the binding assigned here is kept.
     */
    init {
        init(context)
    }

    private lateinit var binding: BjyBaseLotteryCommandBubbleContainerBinding

    private fun init(context: Context) {
        View.inflate(context, R.layout.bjy_base_lottery_command_bubble_container, this)
        // inflate attaches the layout to this view, so root_container is found inside this view's
        // own tree.
        binding = BjyBaseLotteryCommandBubbleContainerBinding.bind(findViewById(R.id.root_container))
        binding.commandBubbleContainer.setOnClickListener {
            bubbleClickListener?.invoke(binding.commandTv.text.toString())
        }
        // The background is built in code: a theme brand color fill, the common background corner
        // radius and a 1-unit stroke in the stroke color.
        binding.commandBubbleContainer.background = DrawableBuilder()
            .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_brand_container_color))
            .cornerRadius(context.resources.getDimensionPixelSize(R.dimen.bjy_base_common_bg_radius))
            .strokeWidth(1).strokeColor(ContextCompat.getColor(context, R.color.base_bg_stroke))
            .build()
    }

    /**
     * GONE rather than INVISIBLE, so a hidden bubble takes no layout space. The countdown setter
     * does the same.
     */
    fun setBubbleContainerVisible(visible: Boolean) {
        binding.commandBubbleContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCommandText(text: String) {
        binding.commandTv.text = text
    }

    fun setCountdownContainerVisible(visible: Boolean) {
        binding.commandCountdownContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setCountdownText(text: String) {
        binding.commandCountdownTv.text = text
    }

}
