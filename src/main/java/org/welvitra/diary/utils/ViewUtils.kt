package org.welvitra.diary.utils

import android.view.View

/**
 * Status bar icon color, set through a view of the window.
 */
object ViewUtils {
    /** Dark status bar icons, for a light status bar. */
    @JvmStatic
    fun setLightStatusBar(view: View) {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    /** Light status bar icons, for a dark status bar. */
    @JvmStatic
    fun clearLightStatusBar(view: View) {
        view.systemUiVisibility = view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}
