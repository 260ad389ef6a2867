/*
 * Applies a Swatch's colors to text views, image buttons, the status bar and card backgrounds.
 * Primary text and buttons reuse the swatch's primary text color with a fixed lower alpha,
 * secondary text takes the secondary color unchanged, and applyToUIElements runs all three in one
 * call. Text drawn straight on a background gets one of two lazily loaded resource colors. The
 * choice depends on whether the swatch color is dark or, when there is no swatch, on the dark mode
 * preference. Card drawables pair a selected-state drawable with a rounded rectangle in the given
 * color.
 */
package org.welvitra.diary.ui.component.swatch

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.ImageView
import android.widget.TextView
import org.welvitra.diary.R
import org.welvitra.diary.android.Android
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.utils.extensionFunction.primaryTextColor
import org.welvitra.diary.utils.extensionFunction.secondaryTextColor
import org.welvitra.diary.appcore.extensionFunction.lazyFast
import org.welvitra.diary.ui.ColorUtils
import org.welvitra.diary.utils.extensionFunction.appContext
import org.welvitra.diary.utils.extensionFunction.defaultSwatch

object SwatchUIHelper {
    /**
     * Keeps the RGB of the primary text color and replaces its alpha with 170 of 255, about 67%
     * opacity; a white primary text color becomes argb(170, 255, 255, 255).
     */
    fun setTextColorToPrimary(swatch: Swatch, vararg textViews: TextView) {
        val a = 170
        val r = Color.red(swatch.primaryTextColor)
        val g = Color.green(swatch.primaryTextColor)
        val b = Color.blue(swatch.primaryTextColor)

        textViews.forEach { it.setTextColor(Color.argb(a, r, g, b)) }
    }

    fun setTextColorOnBackground(swatch: Swatch?, vararg textViews: TextView) {
        val colorId = pickOnBackgroundTextColor(isDarkBackground(swatch))
        textViews.forEach { textView -> textView.setTextColor(colorId) }
    }

    fun setTextColorToSecondary(swatch: Swatch, vararg textViews: TextView) {
        textViews.forEach { it.setTextColor(swatch.secondaryTextColor) }
    }

    /**
     * Uses the same color as primary text but at alpha 200 of 255, so button tints come out
     * slightly more opaque than primary text, applied as a color filter on each image.
     */
    fun setButtonsColor(swatch: Swatch, vararg buttons: ImageView) {
        val a = 200
        val r = Color.red(swatch.primaryTextColor)
        val g = Color.green(swatch.primaryTextColor)
        val b = Color.blue(swatch.primaryTextColor)

        buttons.forEach { it?.setColorFilter(Color.argb(a, r, g, b)) }
    }

    fun applyToUIElements(swatch: Swatch,
                          primaryTexts: Array<TextView> = emptyArray(),
                          secondaryTexts: Array<TextView> = emptyArray(),
                          buttons: Array<ImageView> = emptyArray()
    ) {
        setTextColorToPrimary(swatch, *primaryTexts)
        setTextColorToSecondary(swatch, *secondaryTexts)
        setButtonsColor(swatch, *buttons)
    }

    /**
     * Blends the swatch color toward black with a 0.3 factor to get a darker shade for the status
     * bar.
     */
    fun getColorDarkForStatusBar(swatch: Swatch): Int {
        return ColorUtils.blendColors(swatch.color.toAndroidInt(), Color.BLACK, 0.3f)
    }

        /**
         * The activated state shows the selected background drawable. Every other state falls
         * through to the empty state set, a rectangle with all four corners rounded by cornerSize
         * in the given color.
         */
        fun getCardBackgroundDrawable(color: Int): Drawable {
            val stateListDrawable = StateListDrawable().apply {
                // the order matter, first one has highest priority
                addState(
                            intArrayOf(android.R.attr.state_activated),
                            appContext.getDrawable(R.drawable.round_shape_background_selected)
                    )
                addState(intArrayOf(), GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // There are eight values because GradientDrawable takes an x and a y radius
                    // for each of the four corners.
                    cornerRadii = floatArrayOf(
                            cornerSize, cornerSize,
                            cornerSize, cornerSize,
                            cornerSize, cornerSize,
                            cornerSize, cornerSize
                    )
                    setColor(color)
                })

            }

            return stateListDrawable

        }

        /**
         * A null swatch falls back to defaultSwatch, so callers always get a non-null result.
         */
        fun getCardSwatch(swatch: Swatch?): Swatch {
            return swatch ?: defaultSwatch
        }

        private fun isDarkBackground(swatch: Swatch?): Boolean { // falls back to the dark mode preference when there is no swatch
            return if (swatch != null) ColorUtils.isDark(swatch.color.toAndroidInt()) else PreferenceImpl.darkMode
        }

        /**
         * Converted from 24 dp on first use, so the pixel size follows the display density.
         */
        private val cornerSize by lazyFast { Android.dpToPixel(24).toFloat() }

        private fun pickOnBackgroundTextColor(isDark: Boolean): Int {
            return if (isDark) onBackgroundTextColorDark else onBackgroundTextColorLight
        }

        /**
         * Each color is read from resources once, on first access, and reused afterwards.
         */
        private val onBackgroundTextColorLight by lazyFast { Android.getColor(R.color.onBackgroundTextColorLight) }
        private val onBackgroundTextColorDark by lazyFast { Android.getColor(R.color.onBackgroundTextColorDark) }
}
