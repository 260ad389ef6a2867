/*
 * Tints image views with an icon color chosen by the dark-mode preference.
 */
package org.welvitra.diary.ui.component

import android.widget.ImageView
import org.welvitra.diary.R
import org.welvitra.diary.android.PreferenceImpl
import org.welvitra.diary.utils.extensionFunction.getColorCompat

object ThemeHelper {
    fun setButtonsColor(vararg view: ImageView) {
        // The context comes from the first view, so calling with no views throws
        // NoSuchElementException.
        val context = view.first().context
        view.forEach {
            it.setColorFilter(context.getColorCompat(if (PreferenceImpl.darkMode) R.color.light_icon else R.color.dark_icon))
        }
    }
}
