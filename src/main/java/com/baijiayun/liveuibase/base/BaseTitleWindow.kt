/*
 * A titled window base that inflates the toolbox popup binding, shows whatever is assigned to
 * title, and routes the close icon to onCloseWindow. The init block runs before any subclass
 * property initializer, so onCreateContentView builds into clContentContainer while the subclass's
 * own fields are still unset.
 */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.baijiayun.liveuiee.databinding.BjyEeBaseToolboxPopupWindowBinding

abstract class BaseTitleWindow(context: Context) {
    private val binding = BjyEeBaseToolboxPopupWindowBinding.inflate(LayoutInflater.from(context))
    val view: View = binding.root
    val clContentContainer: RelativeLayout = binding.baseToolboxPopupWindowContentContainer
    var title: String? = null
        set(value) {
            field = value
            binding.baseToolboxPopupWindowTitleTv.text = value
        }
    // A window that does not allow touch-through eats the touches reaching its root.
    var allowTouch = true
        set(value) {
            field = value
            view.isClickable = !value
        }

    init {
        binding.baseToolboxPopupWindowCloseIv.setOnClickListener { onCloseWindow() }
        onCreateContentView(context)
    }

    abstract fun onCloseWindow()

    abstract fun onCreateContentView(context: Context?)
}
