/*
 * Builds the remote views for a note widget: it reads the stored widget record for the id, loads
 * its note from the notes repository with a blocking call, and fills the note layout. The layout's
 * list is served by NoteWidgetService, which receives the note id under "id".
 */
package org.welvitra.diary.screen.widgets.note

import android.widget.RemoteViews
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.android.widget.WidgetAction
import org.welvitra.diary.android.widget.WidgetHelper
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.dagger2.user.UserScopeInjector
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.setBackgroundColor
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView
import org.welvitra.diary.utils.extensionFunction.getInjector

object NoteAppWidgetUpdater : BaseAppWidgetRemoteViewsUpdater() {

    override fun makeRemoteViews(widgetId: Int): RemoteViews? {
        // The block always returns its views, so the elvis branch runs only when no note could be
        // loaded, and the method then returns null.
        loadNote(widgetId)?.let { note: Note ->
            val views = RemoteViews(context.packageName, R.layout.widget_note)
            views.setupListView(NoteWidgetService::class.java, NoteAppWidgetProvider::class.java, widgetId, mapOf("id" to note.id))
            views.setOnClick(R.id.item, WidgetAction.OpenNote(note.id))
            // The item is tinted only when the note has swatches; otherwise the layout's own
            // background stays.
            note.swatches?.let { swatch ->
                views.setBackgroundColor(R.id.item, swatch.color.toAndroidInt())
            }
            return views
        } ?: return null
    }


    private fun loadNote(widgetId: Int): Note? {
        return getInjector()?.let { injector: UserScopeInjector ->
            WidgetHelper.getWidgetById(widgetId)?.let {
                // Yields null when there is no injector, no stored widget for the id, or a stored
                // widget that is not a note widget.
                if (it is AppWidget.Note) injector.repositoryProvider().notes.getBlocking(it.noteId) else null
            }
        }
    }
}
