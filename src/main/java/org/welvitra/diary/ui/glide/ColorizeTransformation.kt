/*
 * Glide transformation that wraps the incoming bitmap in a drawable and returns the
 * gradient-colorized bitmap built by ImageGradientColorizer. It passes the constructor's radial,
 * from-bottom and photo-emphasis flags, plus the current right-to-left layout state.
 */
package org.welvitra.diary.ui.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import org.welvitra.diary.android.Android
import org.welvitra.diary.ui.ImageGradientColorizer

class ColorizeTransformation(
    context: Context,
    val isRadial: Boolean = false,
    val isFromBottom: Boolean = false,
    val isPhotoEmphasized: Boolean = true
) : BitmapTransformation(context) {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // System resources are used only to build the BitmapDrawable that the colorizer takes as
        // input.
        val d = BitmapDrawable(Resources.getSystem(), toTransform)
        return ImageGradientColorizer().colorize(d, isRadial, isFromBottom, isPhotoEmphasized, Android.isRtl)
    }

    /**
     * Returns a fixed string, so every instance reports the same id whatever its flags.
     */
    override fun getId(): String {
        return "org.welvitra.diary.ui.glide.ColorizeTransformation"
    }
}
