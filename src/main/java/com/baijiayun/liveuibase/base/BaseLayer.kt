/*
 * A plain FrameLayout with the usual view constructors and no behavior of its own.
 */
package com.baijiayun.liveuibase.base

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class BaseLayer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
