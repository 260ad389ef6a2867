/*
 * Builds the organizer day widget's views, choosing between a configured view and a setup prompt.
 * It looks up the stored widget for the id through WidgetCenter. Only an AppWidget.Organizer entry
 * leads to a loaded Organizer. Any other outcome shows item_widget_setup, with a button opening
 * the config screen for this widget id. The configured view passes the widget id and the organizer
 * item as string extras to the list service, which reads them back.
 */
package org.welvitra.diary.screen.widgets.myDayOfOrganizer

import android.appwidget.AppWidgetManager
import android.widget.RemoteViews
import com.badoo.reaktive.maybe.blockingGet
import component.widget.WidgetCenter
import component.widget.WidgetIdentifier
import entity.Organizer
import entity.toItem
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.presentation.screen.commandCenter.CommandCenterViewController
import org.welvitra.diary.core.presentation.screen.configDetailItemWidget.ConfigDetailItemWidgetViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.kodein.di.instance
import presentation.NavigationCommand
import kotlinx.coroutines.runBlocking

object MyDayOfOrganizerAppWidgetViewsUpdater : BaseAppWidgetRemoteViewsUpdater() {
    override fun makeRemoteViews(widgetId: Int): RemoteViews {
        // A null organizer, arising from no injector, no stored widget, another widget kind or a
        // null load, falls to the setup branch below.
        getDetailItem(widgetId)?.let { detailItem ->
            val remoteView = RemoteViews(packageName, if (isDark) R.layout.widget_my_day_dark else R.layout.widget_my_day)
            // Both extras are strings because MyDayOfOrganizerAppWidgetViewsFactoryService reads
            // them with getStringExtra and converts the id back with toInt.
            remoteView.setupListView(MyDayOfOrganizerAppWidgetViewsFactoryService::class.java, MyDayOfOrganizerAppWidgetEventHandler::class.java, widgetId,
                mutableMapOf(AppWidgetManager.EXTRA_APPWIDGET_ID to widgetId.toString(), "detailItem" to detailItem.toItem().toString()))

            remoteView.setTextViewText(R.id.title, detailItem.title)
            remoteView.setOnClick(R.id.top, RemoteAction.viewEntity(detailItem.toItem()))
            remoteView.setOnClick(R.id.add, RemoteAction.launchMainWithCommand(NavigationCommand.AddPlannerItem(NewItemInfo.withDetailItem(detailItem.toItem()))))
            remoteView.setOnClick(R.id.command_center, RemoteAction.launch(CommandCenterViewController.viewControllerInfo()))

            return remoteView

        } ?: kotlin.run {
            // The setup layout has no dark variant and no list binding.
            val remoteView = RemoteViews(packageName, R.layout.item_widget_setup)
            remoteView.setOnClick(R.id.setup, RemoteAction.launch(ConfigDetailItemWidgetViewController.info(
                widgetId = WidgetIdentifier.Android(widgetId)
            )))
            return remoteView
        }
    }



    private fun getDetailItem(widgetId: Int): Organizer? {
        // runBlocking holds the calling thread until getById finishes.
        injector?.let { injector ->
            runBlocking { injector.instance<WidgetCenter>().getById(WidgetIdentifier.Android(widgetId)) }?.let { widget ->
                when (widget) {
                    is AppWidget.Organizer -> {
                        return injector.instance<Repositories>().getItemBlocking(widget.organizer)
                    }
                    else -> {}
                }
            }
        }

        return null
    }

}
