// Stand-in for the live-room core library's RecyclerView item click helper.
package com.baijiayun.livecore.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LPRecyclerItemClickSupport private constructor(private val recyclerView: RecyclerView) {
    private var listener: ((RecyclerView, Int, View) -> Unit)? = null

    init {
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                view.setOnClickListener { listener?.invoke(recyclerView, recyclerView.getChildAdapterPosition(it), it) }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                view.setOnClickListener(null)
            }
        })
    }

    fun setOnItemClickListener(listener: (RecyclerView, Int, View) -> Unit): LPRecyclerItemClickSupport {
        this.listener = listener
        return this
    }

    companion object {
        @JvmStatic
        fun addTo(recyclerView: RecyclerView) = LPRecyclerItemClickSupport(recyclerView)
    }
}
