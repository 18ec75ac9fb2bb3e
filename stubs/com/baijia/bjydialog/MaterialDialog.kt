// Stand-in for the outside dialog library: a plain title, item list and two-button dialog built in code.
package com.baijia.bjydialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.core.content.ContextCompat

class MaterialDialog(builder: Builder) : AppCompatDialog(builder.context) {
    private val padding = (16 * context.resources.displayMetrics.density).toInt()
    private val buttons = LinearLayout(context).apply { gravity = Gravity.END }

    init {
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            setBackgroundColor(builder.backgroundColor)
        }
        builder.title?.let { root.addView(TextView(context).apply { text = it; textSize = 18f }) }
        builder.items.forEachIndexed { position, item ->
            root.addView(TextView(context).apply {
                text = item
                setPadding(0, padding / 2, 0, padding / 2)
                setOnClickListener { builder.itemsCallback?.onSelection(this@MaterialDialog, it, position, item) }
            })
        }
        root.addView(buttons)
        addButton(builder.negativeText, builder.negativeColorRes, DialogAction.NEGATIVE, builder.onNegative)
        addButton(builder.positiveText, builder.positiveColorRes, DialogAction.POSITIVE, builder.onPositive)
        setContentView(root)
    }

    private fun addButton(label: CharSequence?, colorRes: Int, which: DialogAction, callback: SingleButtonCallback?) {
        label ?: return
        buttons.addView(TextView(context).apply {
            text = label
            if (colorRes != 0) setTextColor(ContextCompat.getColor(context, colorRes))
            setPadding(padding, padding / 2, 0, padding / 2)
            setOnClickListener {
                callback?.onClick(this@MaterialDialog, which)
                dismiss()
            }
        })
    }

    interface ListCallback {
        fun onSelection(dialog: MaterialDialog?, itemView: View?, position: Int, text: CharSequence?)
    }

    fun interface SingleButtonCallback {
        fun onClick(dialog: MaterialDialog, which: DialogAction)
    }

    enum class DialogAction { POSITIVE, NEGATIVE }

    open class Builder(val context: Context) {
        internal var title: CharSequence? = null
        internal var items: List<CharSequence> = emptyList()
        internal var itemsCallback: ListCallback? = null
        internal var positiveText: CharSequence? = null
        internal var positiveColorRes = 0
        internal var onPositive: SingleButtonCallback? = null
        internal var negativeText: CharSequence? = null
        internal var negativeColorRes = 0
        internal var onNegative: SingleButtonCallback? = null
        internal var backgroundColor = 0

        fun title(title: CharSequence) = apply { this.title = title }
        fun items(items: Collection<CharSequence>) = apply { this.items = items.toList() }
        fun itemsCallback(callback: ListCallback) = apply { itemsCallback = callback }
        fun positiveText(text: CharSequence) = apply { positiveText = text }
        fun positiveColorRes(colorRes: Int) = apply { positiveColorRes = colorRes }
        fun onPositive(callback: SingleButtonCallback) = apply { onPositive = callback }
        fun negativeText(text: CharSequence) = apply { negativeText = text }
        fun negativeColorRes(colorRes: Int) = apply { negativeColorRes = colorRes }
        fun onNegative(callback: SingleButtonCallback) = apply { onNegative = callback }
        fun backgroundColor(color: Int) = apply { backgroundColor = color }
        fun build() = MaterialDialog(this)
        fun show(): MaterialDialog = build().apply { show() }
    }
}
