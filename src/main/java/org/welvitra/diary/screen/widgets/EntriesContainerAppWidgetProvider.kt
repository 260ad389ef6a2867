/*
 * Keeps home-screen widgets showing one diary detail item and three shortcuts, either when Android
 * asks for an update or when other code calls update with a widget id. update finds the item tied
 * to the widget id through the user-scope widget helper, then loads it from the repository.
 * WidgetUpdateConsumer receives the loaded item. It builds RemoteViews with the item's title and
 * icon, binds open, add-entry and camera click intents, and pushes the views to AppWidgetManager
 * for that single widget id.
 */
package org.welvitra.diary.screen.widgets

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews

import io.reactivex.functions.Consumer

import java.util.Random

import org.welvitra.diary.R
import org.welvitra.diary.appcore.component.NewItemInfo
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromEntity
import org.welvitra.diary.appcore.extensionFunction.toItem
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.entriesCollection.EntriesCollectionViewController
import org.welvitra.diary.utils.extensionFunction.getAppContext
import org.welvitra.diary.utils.extensionFunction.getIconRes
import org.welvitra.diary.utils.extensionFunction.getViewIntent

/**
 * Implementation of App Widget functionality.
 */
class EntriesContainerAppWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        appWidgetIds.forEach { appWidgetId ->
            update(context, appWidgetManager, appWidgetId)
        }
    }

    companion object {
        /**
         * Does nothing when there is no user scope, no widget helper, or no item mapped to the
         * widget id. Errors from the repository go to an empty handler, so the widget keeps
         * whatever it last showed.
         */
        fun update(context: Context, manager: AppWidgetManager, appWidgetId: Int) {
            org.welvitra.diary.MyApplication.getContext().userScopeInjector?.let {injector ->
                injector.widgetHelper()?.let {widgetHelper ->
                    widgetHelper.getDetailItemFromWidgetId(appWidgetId)?.let {item ->
                        injector.repositoryProvider().getItem(item)
                                .subscribe(WidgetUpdateConsumer(injector, appWidgetId, context, manager),
                                        Consumer<Throwable> { })
                    }
                }
            }
        }

        private class WidgetUpdateConsumer(private val injector: UserScopeInjector,
                                           private val appWidgetId: Int,
                                           private val context: Context,
                                           private val manager: AppWidgetManager
        ) : Consumer<Any> {
            /**
             * The repository result arrives untyped, so the cast assumes getItem emits a
             * DetailItem; any other type throws ClassCastException here.
             */
            override fun accept(t: Any) {
                val item = t as DetailItem
                updateWidgetViews(item)
            }

            /**
             * Every call builds the whole layout from scratch and replaces the widget's previous
             * views, so each click intent must be bound again each time.
             */
            private fun updateWidgetViews(item: DetailItem) {
                val views = RemoteViews(context.packageName, R.layout.widget_entries_container)
                views.setTextViewText(R.id.title, item.title)
                views.setImageViewResource(R.id.icon, EntityModel.fromEntity(item).getIconRes())
                bindViewIntent(context, item, views)
                bindAddIntent(context, item, views)
                bindCameraIntent(context, item, views)
                manager.updateAppWidget(appWidgetId, views)
            }
        }

        private fun bindCameraIntent(context: Context, item: DetailItem, views: RemoteViews) {
            // Android matches PendingIntents by request code and intent but ignores extras, and
            // flag 0 reuses an existing match. A random request code in 0 to 99,999 therefore
            // keeps this intent apart from the add intent in most cases, although both differ only
            // in startByTakingPhoto.
            views.setOnClickPendingIntent(R.id.camera, PendingIntent.getActivity(context, Random().nextInt(100_000),
                    EntriesCollectionViewController.getIntentForNewEntry(context,
                            NewItemInfo.withDetailItem(item.toItem()).copy(startByTakingPhoto = true)),
                    0))
        }

        private fun bindAddIntent(context: Context, item: DetailItem, views: RemoteViews) {
            // Opens the new-entry screen prefilled with this item, without starting the camera.
            views.setOnClickPendingIntent(R.id.add, PendingIntent.getActivity(context, Random().nextInt(100_000),
                    EntriesCollectionViewController.getIntentForNewEntry(context, NewItemInfo.withDetailItem(item.toItem())),
                    0))
        }

        private fun bindViewIntent(context: Context, item: DetailItem, views: RemoteViews) {
            // Opens the item itself through its view intent.
            views.setOnClickPendingIntent(R.id.view, PendingIntent.getActivity(context, Random().nextInt(100_000),
                    item.getViewIntent(context),
                    0))
        }
    }
}
