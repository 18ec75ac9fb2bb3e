/*
 * Builds a GradientDrawable through chained calls that each return the builder. cornerRadii
 * expands four radii into the eight x/y pairs GradientDrawable expects, clockwise from top-left.
 * Stroke width and color are only stored until build applies them, and build returns the same
 * drawable each time it is called.
 */
package com.baijiayun.liveuibase.utils.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class DrawableBuilder {
    private val drawable = GradientDrawable()
    private var stroke = 0
    private var strokeColor = 0

    fun rectangle() = apply { drawable.shape = GradientDrawable.RECTANGLE }

    fun solidColor(color: Int) = apply { drawable.setColor(color) }

    fun cornerRadius(radius: Int) = apply { drawable.cornerRadius = radius.toFloat() }

    fun cornerRadii(topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int) = apply {
        drawable.cornerRadii = listOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .map { it.toFloat() }.toFloatArray()
    }

    fun strokeWidth(width: Int) = apply { stroke = width }

    fun strokeColor(color: Int) = apply { strokeColor = color }

    fun build(): Drawable = drawable.apply { setStroke(stroke, strokeColor) }
}
