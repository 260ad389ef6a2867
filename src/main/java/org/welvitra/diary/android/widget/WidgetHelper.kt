/*
 * Keeps the placed widgets in one preference string under the key appWidgets, each entry being an
 * AppWidget's toString text joined with the separator **. Storing and deleting rewrite that string
 * and then notify WidgetUpdateObserver, while reading splits it back and parses each entry. The
 * other helpers read a widget id from a Bundle and end a configuration Activity with a result
 * carrying that id.
 */
package org.welvitra.diary.android.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import component.widget.WidgetIdentifier
import org.welvitra.diary.appcore.extensionFunction.addElement
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.removeElement
import org.welvitra.diary.appcore.extensionFunction.splitToElements
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.WidgetUpdateObserver
import org.welvitra.diary.utils.extensionFunction.injector

object WidgetHelper {

    private fun getPreferenceEditor() = injector?.preferenceEditor()

    fun storeWidget(widget: AppWidget) {
        getPreferenceEditor()?.apply {
            val stored = getString("appWidgets", "")!!
            // Skips the write when the widget's text already appears in the stored string, so
            // storing the same widget twice leaves one entry.
            if (!stored.contains(widget.toString())) {
                val value = stored.addElement(widget.toString(), "**")
                loge { "WidgetHelper storeWidget: $value" }
                setString("appWidgets", value)
            }

        }
        // This runs outside the apply block, so observers are notified even when the injector
        // gives no editor and nothing was written.
        WidgetUpdateObserver.widgetAddedOrRemoved()
    }

    fun deleteWidget(widget: AppWidget) {
        getPreferenceEditor()?.apply {
            val stored = getString("appWidgets", "")!!
            val value = stored.removeElement(widget.toString(), "**")
            loge { "WidgetHelper deleteWidget: $value" }
            setString("appWidgets", value)
        }
        WidgetUpdateObserver.widgetAddedOrRemoved()
    }

    fun getWidgetById(widgetId: Int): AppWidget? {
        // The raw Int is wrapped as WidgetIdentifier.Android before comparing; the result is null
        // when no stored widget matches.
        return getAllWidgets().firstOrNull { it.widgetId == WidgetIdentifier.Android(widgetId) }
    }

    fun getAllWidgets(): List<AppWidget> {
        // A missing key gives null, which is handed to splitToElements; entries that
        // AppWidget.parse turns into null are dropped by mapNotNull.
        return getPreferenceEditor()?.getString("appWidgets", null)
                .splitToElements("**").mapNotNull { AppWidget.parse(it) }
    }

    fun getWidgetIdFromBundle(bundle: Bundle): Int {
        // Returns INVALID_APPWIDGET_ID when the bundle holds no widget id.
        return bundle.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    fun notifyWidgetConfigResultOkAndFinish(context: Activity, widgetId: Int) {
        val resultValue = Intent()
        // The widget host reads EXTRA_APPWIDGET_ID from the result to know which widget the
        // configuration was for.
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        context.setResult(Activity.RESULT_OK, resultValue)
        context.finish()
    }

    fun notifyWidgetConfigResultCanceledAndFinish(context: Activity, widgetId: Int) {
        val resultValue = Intent()
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        context.setResult(Activity.RESULT_CANCELED, resultValue)
        context.finish()
    }

}
