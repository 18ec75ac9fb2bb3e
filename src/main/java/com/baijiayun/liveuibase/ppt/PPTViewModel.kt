/*
 * Wraps the router for PPT drawing. isEnableDrawing is true for any non-student or when drawing
 * rights are granted. changeDrawingStatus sets the mode on the posted PPT view and does nothing if
 * none is posted.
 */
package com.baijiayun.liveuibase.ppt

import com.baijiayun.liveuibase.utils.isAdmin
import com.baijiayun.liveuibase.viewmodel.RouterViewModel
import com.baijiayun.liveuibase.widgets.toolbar.ShapeChangeData

class PPTViewModel(private val routerViewModel: RouterViewModel) {
    val isEnableDrawing
        get() = routerViewModel.liveRoom.run { isAdmin || isDrawingAuth }

    fun changeDrawingStatus(shapeChangeData: ShapeChangeData) {
        routerViewModel.pptViewData.value?.pptEditMode = shapeChangeData.pptEditMode
    }
}
