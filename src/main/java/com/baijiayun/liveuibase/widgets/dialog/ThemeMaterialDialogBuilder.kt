/*
 * A dialog builder that presets the background to the theme's window color, the same attribute
 * BaseDialogFragment uses for its frame.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.content.Context
import com.baijia.bjydialog.MaterialDialog
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.ThemeDataUtil

class ThemeMaterialDialogBuilder(context: Context) : MaterialDialog.Builder(context) {
    init {
        backgroundColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
    }
}
