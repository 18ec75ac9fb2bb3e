/*
 * Theme helpers. A color attribute is resolved through the context's theme, and a null context
 * gives 0. The window background is a rectangle in that color with 12 dp corners: the top-left is
 * always rounded, the top-right is rounded when isLandscape is false, and the bottom-left is
 * rounded when it is true.
 */
package com.baijiayun.liveuibase.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder

object ThemeDataUtil {
    @JvmStatic
    fun getColorFromThemeConfigByAttrId(context: Context?, attr: Int): Int =
        if (context == null) 0 else TypedValue().also { context.theme.resolveAttribute(attr, it, true) }.data

    @JvmStatic
    @JvmOverloads
    fun getBiggerHalfCornerWindowBg(context: Context?, isLandscape: Boolean = false): Drawable {
        val radius = 12f.dp.toInt()
        return DrawableBuilder().rectangle()
            .solidColor(getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
            .cornerRadii(radius, if (isLandscape) 0 else radius, 0, if (isLandscape) radius else 0)
            .build()
    }
}
