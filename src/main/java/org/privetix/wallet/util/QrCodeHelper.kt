/*
 * Renders text as a QR code bitmap of the requested size through ZXing.
 */
package org.privetix.wallet.util

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodeHelper {
    /**
     * Black modules on the given background colour.
     */
    fun generateQrCode(text: String, width: Int, height: Int, @ColorInt backgroundColor: Int): Bitmap {
        val matrix = QRCodeWriter().encode(
            text, BarcodeFormat.QR_CODE, width, height, mapOf(EncodeHintType.MARGIN to 1)
        )
        // Index i maps to x = i % width and y = i / width, filling row by row; with width 200,
        // index 401 is x 1, y 2.
        val pixels = IntArray(width * height) {
            if (matrix[it % width, it / width]) Color.BLACK else backgroundColor
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
