package org.welvitra.diary.utils.extensionFunction

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import app.ixbetro.MainActivity
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.WidgetAction
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * The widget's list (R.id.listView) filled by the service, for this widget; a click on a row
 * broadcasts the row's fill-in intent to the provider, with the widget id.
 */
fun RemoteViews.setupListView(serviceClass: Class<out RemoteViewsService>, providerClass: Class<*>, widgetId: Int, extras: Map<String, String> = emptyMap()) {
    val context = getAppContext()
    val serviceIntent = Intent(context, serviceClass).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    extras.forEach { (key, value) -> serviceIntent.putExtra(key, value) }
    // The data makes the intents of different widgets differ, so each gets its own factory.
    serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))
    setRemoteAdapter(R.id.listView, serviceIntent)
    val template = Intent(context, providerClass).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
    setPendingIntentTemplate(R.id.listView, PendingIntent.getBroadcast(context, widgetId, template,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE))
}

@JvmName("setupListViewOf")
fun setupListView(views: RemoteViews, serviceClass: Class<out RemoteViewsService>, providerClass: Class<*>, widgetId: Int, extras: Map<String, String> = emptyMap()) =
        views.setupListView(serviceClass, providerClass, widgetId, extras)

/** A click on the view starts the action's activity. */
fun RemoteViews.setOnClick(viewId: Int, action: WidgetAction.LaunchActivityWidgetAction) {
    setOnClickPendingIntent(viewId, action.pendingIntent)
}

/** A click on the view opens the app at the action's screen. */
fun RemoteViews.setOnClick(viewId: Int, action: org.welvitra.diary.core.widget.WidgetAction.Launch) {
    setOnClickPendingIntent(viewId, MainActivity.forViewInfo(getAppContext(), action.viewInfo).toLaunchActivityPendingIntent())
}

fun RemoteViews.setOnClick(viewId: Int, pendingIntent: PendingIntent) {
    setOnClickPendingIntent(viewId, pendingIntent)
}

/** In a list row: a click sends the action through the list's template intent. */
fun RemoteViews.setOnClickFillInIntent(viewId: Int, action: WidgetAction) {
    setOnClickFillInIntent(viewId, action.toFillingIntent())
}

fun RemoteViews.setViewVisible(viewId: Int, visible: Boolean) {
    setViewVisibility(viewId, if (visible) android.view.View.VISIBLE else android.view.View.GONE)
}

fun RemoteViews.setBackgroundColor(viewId: Int, color: Int) {
    setInt(viewId, "setBackgroundColor", color)
}

/** Text in the colour readable on the swatch (its title text colour); no swatch keeps the layout's colour. */
fun RemoteViews.setTextColor(viewId: Int, swatch: Swatch?) {
    swatch?.let { setTextColor(viewId, it.primaryTextColor) }
}

/** An icon tinted like the text on the swatch; no swatch keeps the layout's tint. */
fun RemoteViews.setColorFilter(viewId: Int, swatch: Swatch?) {
    swatch?.let { setInt(viewId, "setColorFilter", it.primaryTextColor) }
}
