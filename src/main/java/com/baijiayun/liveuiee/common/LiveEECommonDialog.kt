/*
 * Shows a grid of CommonModel items, four to a row. In portrait the dialog slides up from the
 * bottom; otherwise it sits on the right half of the screen. newInstance stores the item list and
 * title in the arguments, and init reads them back, binds the adapter and wires the clicks. A
 * tapped item reports its type through commonClickListener when both are non-null, and the dialog
 * is then dismissed either way. The exit icon only dismisses.
 */
package com.baijiayun.liveuiee.common

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baijiayun.livecore.utils.LPRecyclerItemClickSupport
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.getScreenWidth
import com.baijiayun.liveuiee.R

class LiveEECommonDialog : BaseDialogFragment() {
    /**
     * Filled from the arguments in init and replaced by setNewData. The adapter and the click
     * handler both read it and assume it is non-null.
     */
    private var commonChannels: ArrayList<CommonModel>? = null
    private lateinit var recyclerView: RecyclerView
    private val adapter: CommonAdapter by lazy { CommonAdapter() }
    /**
     * Set by the host. If it is null, taps still dismiss the dialog but report nothing.
     */
    var commonClickListener: CommonClickListener? = null

    override fun getLayoutId(): Int {
        return R.layout.bjy_ee_dialog_common
    }

    override fun init(savedInstanceState: Bundle?, arguments: Bundle?) {
        hideBackground().contentBackgroundColor(ContextCompat.getColor(requireContext(), com.baijiayun.liveuibase.R.color.base_transparent))
        // Picks the larger half-corner background shape when the activity requests landscape.
        contentView.background = ThemeDataUtil.getBiggerHalfCornerWindowBg(context, activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
        // Unchecked cast: the arguments must hold an ArrayList of CommonModel under
        // COMMON_CHANNELS, as newInstance stores it.
        commonChannels = requireArguments().getSerializable(COMMON_CHANNELS) as ArrayList<CommonModel>?

        contentView.findViewById<TextView>(R.id.tv_window_title).text = arguments?.getString(WINDOW_TITLE).orEmpty()

        recyclerView = contentView.findViewById(R.id.common_recycler)
        val layoutManager = GridLayoutManager(activity, 4)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // The position indexes the current commonChannels. Items whose type is null dismiss the
        // dialog without calling the listener.
        LPRecyclerItemClickSupport.addTo(recyclerView).setOnItemClickListener { _, position, _ ->
            commonChannels!![position].type?.let {
                commonClickListener?.onCommonClick(it)
            }
            dismissAllowingStateLoss()
        }
        contentView.findViewById<ImageView>(R.id.window_exit).setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Replaces the whole list but only asks the adapter to rebind the row at position. Callers
     * should pass the index of the single item that changed, for example 2 after editing the third
     * item's cornerText.
     */
    fun setNewData(menuList: ArrayList<CommonModel>, position: Int) {
        this.commonChannels = menuList
        adapter.notifyItemChanged(position)
    }

    /**
     * Only an explicit PORTRAIT request gives full width, wrapped height, bottom gravity and a
     * bottom-to-top animation. Any other orientation gets right gravity, full height and half the
     * screen width, for example 540 px on a 1080 px screen.
     */
    override fun setWindowParams(params: WindowManager.LayoutParams?) {
        params?.let {
            if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                params.gravity = Gravity.BOTTOM
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.windowAnimations = R.style.BJYEELiveBaseDialogAnimBottomToTop
            } else {
                params.gravity = Gravity.RIGHT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.width = requireContext().getScreenWidth() / 2
                params.windowAnimations = R.style.BJYEELiveBaseDialogAnimRightToLeft
            }
        }
    }

    inner class CommonAdapter : RecyclerView.Adapter<CommonViewHolder>() {
        override fun getItemCount(): Int {
            return commonChannels!!.size
        }

        override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
            commonChannels?.get(position)?.let { model ->
                model.iconRes?.let { holder.ivCommonIcon.setImageResource(it) }
                holder.tvCommonTitle.text = model.title
                // The badge text is written only when the badge is shown; otherwise the badge is
                // hidden with GONE.
                holder.tvCommonCorner.visibility = if (model.hasCorner) {
                    holder.tvCommonCorner.text = model.cornerText
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
            return CommonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bjy_item_common, parent, false))
        }

    }

    /**
     * Looks up the icon, title and corner views once, when the holder is created from
     * bjy_item_common.
     */
    inner class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCommonIcon: ImageView = itemView.findViewById(R.id.item_common_icon)
        val tvCommonTitle: TextView = itemView.findViewById(R.id.item_common_title)
        val tvCommonCorner: TextView = itemView.findViewById(R.id.item_common_corner)
    }

    interface CommonClickListener {
        fun onCommonClick(type: Int)
    }

    companion object {
        private const val WINDOW_TITLE = "WINDOW_TITLE"
        private const val COMMON_CHANNELS = "COMMON_CHANNELS"

        @JvmStatic
        fun newInstance(commonChannels: ArrayList<CommonModel>, windowTitle: String): LiveEECommonDialog {
            val fragment = LiveEECommonDialog()
            fragment.arguments = Bundle().apply {
                putSerializable(COMMON_CHANNELS, commonChannels)
                putString(WINDOW_TITLE, windowTitle)
            }
            return fragment
        }
    }

}
