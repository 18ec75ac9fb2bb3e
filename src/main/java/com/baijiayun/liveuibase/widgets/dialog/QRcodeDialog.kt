/*
 * Shows a centered dialog with a QR code for the "url" string argument. The bitmap is generated on
 * an IO thread through RxJava and set on the main thread into ivQRcode. The subscription is kept
 * in qrCodeDispose and disposed in onDestroyView, so a late result is not delivered after the view
 * is gone. Without a "url" argument nothing is generated and the image stays as laid out.
 */
package com.baijiayun.liveuibase.widgets.dialog

import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import com.baijiayun.livecore.utils.LPRxUtils
import com.baijiayun.liveuibase.R
import com.baijiayun.liveuibase.base.BaseDialogFragment
import com.baijiayun.liveuibase.utils.DisplayUtils
import com.baijiayun.liveuibase.utils.ThemeDataUtil
import com.baijiayun.liveuibase.utils.drawable.DrawableBuilder
import com.baijiayun.liveuibase.zxing.ZxingUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class QRcodeDialog : BaseDialogFragment() {
    private var qrCodeDispose: Disposable? = null
    override fun getLayoutId(): Int {
        return R.layout.bjy_base_qrcode_dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LPRxUtils.dispose(qrCodeDispose)
    }

    override fun onStart() {
        super.onStart()
        // Touches outside do not close the dialog, so the close icon wired in onViewCreated is the
        // way to dismiss it.
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        if (window != null) {
            val drawable = DrawableBuilder().rectangle()
                .solidColor(ThemeDataUtil.getColorFromThemeConfigByAttrId(context, R.attr.base_theme_window_bg_color))
                .cornerRadius(DisplayUtils.dip2px(context!!, 4f))
                .build()
            window.setBackgroundDrawable(drawable)
        }
    }

    override fun init(savedInstanceState: Bundle?, bundle: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleBar()
        val url = arguments?.getString("url")
        url?.let {
            val qrCodeSize = view.resources.getDimensionPixelSize(R.dimen.bjy_base_ascamera_qrcode_size)
            // Emits at most one bitmap and never signals completion. When generation returns null
            // nothing is emitted and the image is left unchanged. The bitmap is a square whose
            // side comes from a dimension resource.
            qrCodeDispose = Observable.create<Bitmap> { emitter ->
                val bitmap: Bitmap? = ZxingUtils.generateQRCodeBitmap(it, qrCodeSize, qrCodeSize)
                if (bitmap != null) {
                    emitter.onNext(bitmap)
                }
            }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap: Bitmap? ->
                    getView()?.findViewById<AppCompatImageView>(R.id.ivQRcode)!!.setImageBitmap(bitmap)
                })
        }
        getView()?.findViewById<AppCompatImageView>(R.id.ivClose)!!.setOnClickListener { this.dismiss() }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        super.setWindowParams(windowParams)
        // Window size comes from fixed dimension resources rather than from the content.
        windowParams.width = resources.getDimensionPixelSize(R.dimen.bjy_base_zxing_qrcode_container_width)
        windowParams.height = resources.getDimensionPixelSize(R.dimen.bjy_base_zxing_qrcode_container_height)
        windowParams.gravity = Gravity.CENTER
    }

    override fun hasWindowAnim(): Boolean {
        return false
    }
}
