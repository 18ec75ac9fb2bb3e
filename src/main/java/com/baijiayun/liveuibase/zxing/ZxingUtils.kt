/*
 * Renders text as a black-and-white QR code bitmap, returning null when ZXing throws a
 * WriterException.
 */
package com.baijiayun.liveuibase.zxing

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

object ZxingUtils {
    @JvmStatic
    fun generateQRCodeBitmap(content: String, width: Int, height: Int): Bitmap? = try {
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height)
        // The pixels are filled row by row: with width 3, index 7 reads matrix column 1, row 2.
        val pixels = IntArray(width * height) { if (matrix[it % width, it / width]) Color.BLACK else Color.WHITE }
        Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    } catch (e: WriterException) {
        null
    }
}
