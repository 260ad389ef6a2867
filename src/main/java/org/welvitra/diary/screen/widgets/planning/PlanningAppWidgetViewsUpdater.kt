/*
 * Builds the RemoteViews for a home-screen widget that shows either one organizer's items or the
 * current day. makeRemoteViews first resolves the widget's organizer through getDetailItem, which
 * blocks on the widget store and repository. It then inflates a light or dark layout and binds the
 * list to MyDayAppWidgetService. The title and the click targets are set from that same organizer.
 * When no organizer resolves, each of these falls back to the day view.
 */
package org.welvitra.diary.screen.widgets.planning

import android.widget.RemoteViews

import app.ixbetro.ixbetro.widget.widgets.myDay.MyDayAppWidgetEventHandler
import app.ixbetro.ixbetro.widget.widgets.myDay.MyDayAppWidgetService

import com.badoo.reaktive.maybe.blockingGet

import component.widget.WidgetCenter
import component.widget.WidgetIdentifier

import data.CreateNewItemLaunchConfigs

import entity.Organizer
import entity.toItem

import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.platform.formatSimple
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.presentation.screen.commandCenter.CommandCenterViewController
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView
import org.kodein.di.instance

import presentation.NavigationCommand
import presentation.screen.main.MainViewConfigs
import kotlinx.coroutines.runBlocking

object PlanningAppWidgetViewsUpdater: BaseAppWidgetRemoteViewsUpdater() {
    override fun makeRemoteViews(widgetId: Int): RemoteViews {
        // Resolved once up front because the list extras, the title, the header tap and the add
        // action all depend on it.
        val detailItem = getDetailItem(widgetId)
        // isDark comes from the base updater and selects between the two variants of the same
        // layout.
        val views = RemoteViews(packageName, if (isDark) R.layout.widget_my_day_dark else R.layout.widget_my_day)
        // The list service reads the widget id and organizer from these string extras; with no
        // organizer, Kotlin's nullable toString stores the literal text "null".
        views.setupListView(MyDayAppWidgetService::class.java, MyDayAppWidgetEventHandler::class.java, widgetId, mutableMapOf("appWidgetId" to widgetId.toString(), "detailItem" to detailItem?.toItem().toString()))
        // Without an organizer the title is today's date, formatted by formatSimple.
        val title: String = detailItem?.title
                ?: DateTimeDate().formatSimple(false, true)
        views.setTextViewText(R.id.title, title)
        // Tapping the header opens the organizer itself when there is one, otherwise the main
        // screen's My Day.
        val intentTop = detailItem?.let {
            RemoteAction.viewEntity(it.toItem())
        } ?: RemoteAction.launch(MainViewController.myDay())

        views.setOnClick(R.id.top, intentTop)

        // The add button opens the main screen straight into adding a timeline item, seeded with
        // the organizer when one is set.
        views.setOnClick(
                viewId = R.id.add,
                action = RemoteAction.launch(
                        MainViewController.configs(
                                MainViewConfigs(
                                        navigationCommand = NavigationCommand.AddTimelineItem(
                                                NewItemInfo.withDetailItem(detailItem?.toItem())
                                        )
                                )
                        )
                )
        )
        // The command center action does not depend on the organizer, so it is the same for every
        // widget instance.
        views.setOnClick(
                viewId = R.id.command_center,
                action = RemoteAction.launch(CommandCenterViewController.viewControllerInfo())
        )
        return views
    }

    private fun getDetailItem(widgetId: Int): Organizer? {
        // Both lookups block the calling thread until they finish. The result is null when there
        // is no injector, the widget has no stored config, the config is not an organizer widget,
        // or the organizer is not found. Every one of these cases falls back to the plain My Day
        // view.
        return runBlocking { injector?.directDI?.instance<WidgetCenter>()?.getById(WidgetIdentifier.Android(widgetId)) }.let {
            when (it) {
                is AppWidget.Organizer -> {
                    injector?.directDI?.instance<Repositories>()?.getItemBlocking(it.organizer)
                }
                else -> null
            }
        }
    }
}
