/*
 * Builds the RemoteViews for a note widget from the note bound to its widget id. makeRemoteViews
 * asks getNote for that note. With a note it fills a list served by NoteWidgetViewsFactoryService,
 * passing the note id and widget id, and a tap opens the note. Without one it shows a setup layout
 * whose button launches the note widget config screen for the same id.
 */
package org.welvitra.diary.screen.widgets.note

import android.widget.RemoteViews
import com.badoo.reaktive.maybe.blockingGet
import component.widget.WidgetCenter
import component.widget.WidgetIdentifier
import entity.Note
import org.welvitra.diary.R
import org.welvitra.diary.android.widget.BaseAppWidgetRemoteViewsUpdater
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.presentation.screen.configNoteWidget.ConfigNoteWidgetViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.welvitra.diary.utils.extensionFunction.setBackgroundColor
import org.welvitra.diary.utils.extensionFunction.setOnClick
import org.welvitra.diary.utils.extensionFunction.setupListView
import org.welvitra.diary.utils.extensionFunction.getInjector
import org.kodein.di.instance
import kotlinx.coroutines.runBlocking

object NoteAppWidgetViewUpdater: BaseAppWidgetRemoteViewsUpdater() {

    override fun makeRemoteViews(widgetId: Int): RemoteViews {
        val note = getNote(widgetId)
        return if (note != null) {
            // isDark picks between the dark and the light note layout.
            val remoteViews = RemoteViews(
                context.packageName,
                if (isDark) R.layout.widget_note_dark else R.layout.widget_note
            )
            // NoteWidgetViewsFactoryService reads these same keys as string extras and requires
            // both, so widgetId is sent as a string and parsed back there with toInt.
            remoteViews.setupListView(
                NoteWidgetViewsFactoryService::class.java,
                NoteAppWidgetEventHandler::class.java,
                widgetId,
                mapOf("id" to note.id, "appWidgetId" to widgetId.toString())
            )
            remoteViews.setOnClick(R.id.item, RemoteAction.viewEntity(note))
            // The background is tinted only when the note has a swatch with a colour; otherwise
            // the layout's own background stays.
            note.swatch?.color?.let { remoteViews.setBackgroundColor(R.id.item, it.toAndroidInt()) }
            remoteViews
        } else {
            // No note bound to this widget yet: show the setup prompt
            RemoteViews(
                context.packageName,
                R.layout.item_widget_setup
            ).apply {
                // The config screen gets the same WidgetIdentifier.Android(widgetId) key that
                // getNote later looks up in WidgetCenter.
                setOnClick(R.id.setup, RemoteAction.launch(ConfigNoteWidgetViewController.info(WidgetIdentifier.Android(widgetId))))
            }
        }
    }

    /**
     * Null when there is no injector, no stored widget for this id, the stored widget is not a
     * note, or the note is gone. The caller then shows the setup prompt. runBlocking blocks the
     * calling thread on both lookups.
     */
    private fun getNote(widgetId: Int): Note? {
        injector?.let {
            val widget = runBlocking { it.instance<WidgetCenter>().getById(WidgetIdentifier.Android(widgetId)) }
            if (widget != null) {
                loge { "NoteAppWidgetViewUpdater getNote: $widget" }
                if (widget is AppWidget.Note) {
                    return runBlocking { it.instance<Repositories>().notes.getItem(widget.noteId) }
                }
            }
        }
        return null
    }
}
