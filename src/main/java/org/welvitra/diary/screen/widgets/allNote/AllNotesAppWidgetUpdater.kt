/*
 * Builds the all-notes widget's RemoteViews: a list filled by AllNotesWidgetService, plus two
 * buttons that start a new text note or a new list note.
 */
package org.welvitra.diary.screen.widgets.allNote

import android.widget.RemoteViews
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.android.widget.WidgetAction
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView

object AllNotesAppWidgetUpdater: BaseAppWidgetRemoteViewsUpdater() {
    override fun makeRemoteViews(widgetId: Int): RemoteViews? {
        val context = this.context
        val packageName: String = context.packageName
        val layoutId: Int = R.layout.widget_all_notes
        val remoteViews = RemoteViews(packageName, layoutId)

        // Hands setupListView the service that fills the list, the provider class and the widget
        // id.
        remoteViews.setupListView(AllNotesWidgetService::class.java, AllNotesAppWidgetProvider::class.java, widgetId)

        remoteViews.setOnClick(R.id.newTextNote, WidgetAction.NewTextNote(null))
        remoteViews.setOnClick(R.id.newListNote, WidgetAction.NewListNote(null))

        return remoteViews
    }
}
