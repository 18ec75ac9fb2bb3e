/*
 * Holds a single read-only PPT edit mode, fixed at construction.
 */
package com.baijiayun.liveuibase.widgets.toolbar

import com.baijiayun.livecore.context.LPConstants

class ShapeChangeData(val pptEditMode: LPConstants.PPTEditMode)
