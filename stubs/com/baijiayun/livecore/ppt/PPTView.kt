// Stand-in for the live-room core library's document renderer: a plain view that keeps the edit mode and draws
// the strokes made in a drawing mode; the page number shows until hidePageView.
package com.baijiayun.livecore.ppt

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.MotionEvent
import android.widget.FrameLayout
import com.baijiayun.livecore.context.LPConstants

open class PPTView(context: Context) : FrameLayout(context) {
    var pptEditMode = LPConstants.PPTEditMode.Normal
    val shapes = mutableListOf<Path>()
    private var pageViewVisible = true
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = 4f
        textSize = 28f
    }

    init {
        setWillNotDraw(false)
    }

    fun setPPTBackgroundColor(color: Int) = setBackgroundColor(color)

    fun hidePageView() {
        pageViewVisible = false
        invalidate()
    }

    fun eraseAllShapes() {
        shapes.clear()
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pptEditMode != LPConstants.PPTEditMode.DoodleMode && pptEditMode != LPConstants.PPTEditMode.MarkMode) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> shapes.add(Path().apply { moveTo(event.x, event.y) })
            MotionEvent.ACTION_MOVE -> shapes.lastOrNull()?.lineTo(event.x, event.y)
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.style = Paint.Style.STROKE
        shapes.forEach { canvas.drawPath(it, paint) }
        if (pageViewVisible) {
            paint.style = Paint.Style.FILL
            canvas.drawText("1/1", width - 60f, height - 20f, paint)
        }
    }
}
