/*
 * Provides an Android activity to the view layer as its ViewContext. Widget configuration is
 * finished only when that activity is a MainActivity; any other activity logs the call and does
 * nothing else.
 */
package app.ixbetro.os

import app.ixbetro.MainActivity
import app.ixbetro.android.BaseFlutterActivity

import component.di.ViewContext

import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.screen.widgets.AppWidget

data class AndroidViewContext(
    val activity: BaseFlutterActivity
): ViewContext {
    override fun finishWidgetConfig(widget: AppWidget) {
        // The as? cast gives null for other activity types instead of throwing.
        val main = activity as? MainActivity
        if (main != null) {
            main.finishWidgetConfigIfNeeded(widget)
        } else {
            // Only MainActivity handles widget config; other activities just log
            loge { "AndroidViewContext: finishWidgetConfig called on non-MainActivity: ${activity::class.java.simpleName}" }
        }
    }
}
