/*
 * A plain View with the standard constructors that adds no drawing or state of its own.
 */
package com.baijiayun.liveuibase.widgets.common

import android.content.Context
import android.util.AttributeSet
import android.view.View

class ProgressCircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
