/*
 * Dialog-style Flutter-hosted activity that configures a detail-item home-screen widget. The
 * companion setup(Context, Int) builds the launch intent with the widget id in its extras, and the
 * overridden setup(Bundle) reads that id back. doOnResult then turns the returned map into an
 * Item, stores the widget and refreshes its views. It reports the result and finishes.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ixbetro.ixbetro.android.BaseFlutterActivity
import app.ixbetro.ixbetro.communication.MapToObject
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.entity.toItem
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.presentation.communication.ScreenInfo
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.screen.widgets.detailItem.DetailItemAppWidgetViewsUpdater
import org.welvitra.diary.utils.extensionFunction.makeIntent

class DetailItemAppWidgetConfigActivity : BaseFlutterActivity() {

    companion object {
        fun setup(context: Context, widgetId: Int): Intent {
            return DetailItemAppWidgetConfigActivity::class.java.makeIntent(
                context,
                WidgetHelper.getBundleWithAppWidgetId(widgetId)
            )
        }
    }

    override fun isDialog(): Boolean = true

    /**
     * Stays -1 until setup(Bundle) reads the id from the launch bundle.
     */
    private var widgetId: Int = -1

    override fun setup(bundle: Bundle) {
        widgetId = WidgetHelper.getWidgetIdFromBundle(bundle)
    }

    /**
     * Null arguments, or a map that does not convert to an item, end as cancelled; the early
     * return keeps the OK path from also reporting cancellation.
     */
    override fun doOnResult(arguments: Map<String, Any>?) {
        if (arguments != null) {
            val item = MapToObject.toEntity(arguments)?.toItem()
            if (item != null) {
                WidgetHelper.storeWidget(
                    AppWidget.DetailItem(
                        widgetId = widgetId,
                        item = item as Item<out org.welvitra.diary.core.entity.DetailItem>
                    )
                )
                DetailItemAppWidgetViewsUpdater.update(widgetId)
                WidgetHelper.notifyWidgetConfigResultOkAndFinish(this, widgetId)
                return
            }
        }

        WidgetHelper.notifyWidgetConfigResultCanceledAndFinish(this, widgetId)
    }

    override fun getStartScreenInfo(): ScreenInfo {
        return ScreenInfo("EditLabels", DI.preference)
    }

    override fun getDialogHeight(): Int = 400
}
