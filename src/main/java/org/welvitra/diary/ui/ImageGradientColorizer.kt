/*
 * Turns a drawable into a square bitmap whose alpha fades along a radial, bottom-up or horizontal
 * gradient. colorize crops the drawable to its centred square and draws it into a mask bitmap. It
 * then multiplies the mask's alpha by the chosen gradient using DST_IN, so only the gradient's
 * alpha matters and its colours are ignored. The result is copied onto the returned bitmap.
 */
package org.welvitra.diary.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable

class ImageGradientColorizer {
    fun colorize(source: Drawable, isFadeRadial: Boolean, isFromBottom: Boolean, isPhotoEmphasized: Boolean, isRtl: Boolean): Bitmap {
        val width = source.intrinsicWidth
        val height = source.intrinsicHeight
        // Centre crop: for a 300×200 drawable, size = 200, x = 50 and y = 0, giving bounds (-50,
        // 0, 250, 200), so the middle 200 pixels land on the canvas.
        val size = Math.min(width, height)
        val x = (width - size) / 2
        val y = (height - size) / 2
        val drawable = source.mutate()
        drawable.setBounds(-x, -y, width - x, height - y)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val colorizePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        colorizePaint.shader = if (isFadeRadial) {
            val radius = size / 2f
            // The centre is opaque and alpha is 200 at 70% of the radius (emphasized) or 30% (not
            // emphasized), reaching transparent at the rim, so emphasizing keeps more of the photo
            // solid.
            RadialGradient(radius, radius, radius, intArrayOf(Color.BLACK, Color.argb(200, 255, 255, 255), Color.TRANSPARENT), if (isPhotoEmphasized) floatArrayOf(0f, 0.7f, 1f) else floatArrayOf(0f, 0.3f, 1f), Shader.TileMode.CLAMP)
        } else {
            if (isFromBottom) {
                // The gradient runs from the bottom edge upward: the bottom 20% is fully cleared,
                // and alpha rises until it is opaque at the top.
                LinearGradient(0f, size.toFloat(), 0f, 0f, intArrayOf(Color.TRANSPARENT, Color.argb(200, 0, 0, 0), Color.BLACK), floatArrayOf(0.2f, 0.7f, 1f), Shader.TileMode.CLAMP)
            } else {
                // horizontal fade, mirrored for right-to-left layouts
                if (isRtl) {
                    LinearGradient(size.toFloat(), 0f, 0f, 0f, intArrayOf(Color.TRANSPARENT, Color.argb(180, 255, 255, 255), Color.BLACK), floatArrayOf(0f, 0.4f, 1f), Shader.TileMode.CLAMP)
                } else {
                    LinearGradient(0f, 0f, size.toFloat(), 0f, intArrayOf(Color.TRANSPARENT, Color.argb(180, 255, 255, 255), Color.BLACK), floatArrayOf(0f, 0.4f, 1f), Shader.TileMode.CLAMP)
                }
            }
        }
        val mask = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val maskCanvas = Canvas(mask)
        // The colour filter is cleared so the mask holds the image's own pixels, untinted.
        drawable.clearColorFilter()
        drawable.draw(maskCanvas)
        // DST_IN keeps the mask's pixels scaled by the paint's alpha, which fades the image
        // without painting the gradient's colours.
        colorizePaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        maskCanvas.drawPaint(colorizePaint)
        canvas.drawBitmap(mask, 0f, 0f, null)
        return bitmap
    }

    companion object {
        private val logTag = ImageGradientColorizer::class.java.simpleName
    }
}
