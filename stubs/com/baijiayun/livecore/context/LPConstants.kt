// Stand-in for the live-room core library's constants.
package com.baijiayun.livecore.context

object LPConstants {
    enum class PPTEditMode { Normal, DoodleMode, MarkMode, ShapeMode, SelectMode, TextMode, LaserMode, EraserMode }

    enum class LPUserType { Student, Assistant, Teacher }
}
