package com.baijiayun.liveuibase.base

import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.viewmodel.RouterViewModel

abstract class BaseComplexWindow(val context: Context, protected val mFragmentManager: FragmentManager) {
    protected val mRouterViewModel = ViewModelProvider(context as FragmentActivity)[RouterViewModel::class.java]
    protected val isLiveEE = true
    protected val isPortrait = context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    val view: View = LayoutInflater.from(context).inflate(R.layout.bjy_base_complex_window, null)
    protected val complexContainer: FrameLayout = view.findViewById(R.id.complex_container)
    protected val `$` = Query(view)
    lateinit var routerListener: RouterListener
    var allowTouch = true
        set(value) {
            field = value
            view.isClickable = !value
        }

    init {
        onCreateContainerView(context)
        (`$`.id(R.id.tv_complex_window_title).view() as TextView).text = getDefaultWindowTitle()
        setBackBtnVisibility(if (isShowBackBtn()) View.VISIBLE else View.GONE)
        setBackListener()
        setExitListener()
        initView()
    }

    abstract fun getDefaultWindowTitle(): String

    abstract fun initView()

    abstract fun onCreateContainerView(context: Context)

    abstract fun removeFragment(fragment: Fragment?)

    abstract fun showFragment(fragment: Fragment?)

    abstract fun setBackListener()

    abstract fun setExitListener()

    abstract fun isShowBackBtn(): Boolean

    abstract fun isShowRefreshBtn(): Boolean

    fun setBackBtnVisibility(visibility: Int) {
        `$`.id(R.id.iv_complex_window_back).visibility(visibility)
    }

    fun setTitle(resId: Int) {
        (`$`.id(R.id.tv_complex_window_title).view() as TextView).setText(resId)
    }

    fun getString(resId: Int): String = context.getString(resId)

    fun showToastMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    interface RouterListener {
        fun onDismissSetting()
    }

    class Query(private val root: View) {
        private lateinit var current: View

        fun id(id: Int) = apply { current = root.findViewById(id) }

        fun visibility(visibility: Int) = apply { current.visibility = visibility }

        fun view() = current

        fun clicked(listener: () -> Unit) = apply { current.setOnClickListener { listener() } }
    }
}
