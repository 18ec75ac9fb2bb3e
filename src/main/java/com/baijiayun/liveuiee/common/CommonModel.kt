/*
 * Serializable item for the common dialog grid: icon, title, optional corner badge text and a type
 * code.
 */
package com.baijiayun.liveuiee.common

import com.baijiayun.livecore.models.LPDataModel
import java.io.Serializable

class CommonModel: LPDataModel(), Serializable {
    var iconRes: Int? = null
    var title: String? = null
    var hasCorner = false
    var cornerText: String? = null
    var type: Int? = null
}
