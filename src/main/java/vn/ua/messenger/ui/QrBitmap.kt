package vn.ua.messenger.ui

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** [payload] as a QR code, black on white, [size] pixels square. */
fun qrBitmap(payload: String, size: Int = 512): Bitmap {
    val m = QRCodeWriter().encode(payload, BarcodeFormat.QR_CODE, size, size)
    val px = IntArray(size * size) { if (m[it % size, it / size]) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(px, size, size, Bitmap.Config.ARGB_8888)
}
