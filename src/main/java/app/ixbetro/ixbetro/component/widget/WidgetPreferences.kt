/*
 * Stores an initialized flag for each widget in its own SharedPreferences file, under the key
 * prefix plus the widget id. Ids that were never saved read as false.
 */
package app.ixbetro.ixbetro.component.widget

import android.content.Context

object WidgetPreferences {
    private val preferenceName = "WidgetsPreferences"
    private val preferenceKeyPrefix = "appwidget_"

    fun saveWidgetStatus(context: Context, appWidgetId: Int, isInitialized: Boolean) {
        val prefs = context.getSharedPreferences(preferenceName, 0).edit()
        prefs.putBoolean(preferenceKeyPrefix + appWidgetId, isInitialized)
        // apply writes in the background, and a load right after it still sees the new value in
        // memory.
        prefs.apply()
    }

    fun loadWidgetStatus(context: Context, appWidgetId: Int): Boolean {
        val prefs = context.getSharedPreferences(preferenceName, 0)
        return prefs.getBoolean(preferenceKeyPrefix + appWidgetId, false)
    }

}
