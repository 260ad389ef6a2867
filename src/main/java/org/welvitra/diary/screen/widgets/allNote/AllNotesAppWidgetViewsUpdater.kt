/*
 * Builds the all-notes widget's RemoteViews for a given widget id and makes fresh views on each
 * call. It picks a dark or light layout from isDark. The list is bound to
 * AllNotesWidgetViewsFactoryService, with AllNotesAppWidgetEventHandler handling item events. It
 * attaches two launch actions: the title opens the main screen, and the search button opens a
 * search limited to notes.
 */
package org.welvitra.diary.screen.widgets.allNote

import android.widget.RemoteViews
import business.data.search.SearchSpec
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.presentation.screen.main.MainViewController
import org.welvitra.diary.core.presentation.screen.search.SearchViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView

object AllNotesAppWidgetViewsUpdater: BaseAppWidgetRemoteViewsUpdater() {

    override fun makeRemoteViews(widgetId: Int): RemoteViews {
        val remoteView = RemoteViews(context.packageName, if (isDark) R.layout.widget_all_notes_dark else R.layout.widget_all_notes)
        remoteView.setupListView(AllNotesWidgetViewsFactoryService::class.java, AllNotesAppWidgetEventHandler::class.java, widgetId)
        remoteView.setOnClick(R.id.title, RemoteAction.launch(viewControllerInfo = MainViewController.justLaunch()))
        remoteView.setOnClick(R.id.search, RemoteAction.launch(
                viewControllerInfo = SearchViewController.infoWithSpec(SearchSpec.Note())
        ))
        return remoteView
    }
}
