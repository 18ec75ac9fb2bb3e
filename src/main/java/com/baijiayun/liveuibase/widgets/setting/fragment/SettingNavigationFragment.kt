/*
 * The setting menu: a vertical list of six labels (camera, mic, room control, courseware, beauty
 * and other). Each label calls its own method on the navigator given to the constructor. The pairs
 * are built once per view, and each bound reference keeps the same navigator instance.
 */
package com.baijiayun.liveuibase.widgets.setting.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.utils.dp
import k.c.a.a.a

class SettingNavigationFragment(private val navigator: a) : BaseSettingFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(
                R.string.bjy_base_setting_type_camera to navigator::toCamera,
                R.string.bjy_base_setting_type_mic to navigator::toMic,
                R.string.bjy_base_setting_type_room_control to navigator::toRoomControl,
                R.string.bjy_base_setting_type_courseware_related to navigator::toCoursewareRelated,
                R.string.bjy_base_setting_type_room_beauty to navigator::toRoomBeauty,
                R.string.bjy_base_setting_type_other to navigator::toOther
            ).forEach { (textId, navigate) ->
                addView(TextView(context).apply {
                    setText(textId)
                    setTextColor(Color.WHITE)
                    // 16 dp on every side, converted with the system density rather than the
                    // fragment's context.
                    val padding = 16f.dp.toInt()
                    setPadding(padding, padding, padding, padding)
                    // The click runs the bound reference paired with this label's text.
                    setOnClickListener { navigate() }
                })
            }
        }
}
