/*
 * Detail-item widget provider: its views come from DetailItemAppWidgetUpdater, and it returns no
 * widget to store when no config screen runs.
 */
package org.welvitra.diary.screen.widgets.detailItem

import org.welvitra.diary.android.viewController.BaseWidgetProvider
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.screen.widgets.AppWidget

class DetailItemAppWidgetProvider: BaseWidgetProvider() {
    override val updater: BaseAppWidgetRemoteViewsUpdater
        get() = DetailItemAppWidgetUpdater

    override fun makeWidgetToStoreIfDontHaveConfigScreen(widgetId: Int): AppWidget? {
        return null
    }
}
