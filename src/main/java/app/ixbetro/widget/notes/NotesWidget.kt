/*
 * Draws a home-screen Glance widget that lists notes. WidgetContent reads the widget's stored
 * preferences, resolves its configuration and loads its cached note content, then hands both to
 * NotesContent. NotesContent builds the scaffold with add, search and open actions around a
 * scrolling list of notes. The stored time value acts as a reload trigger: the content lookup is
 * remembered against the widget id and that value, so it is reread only when one of them changes.
 */
package app.ixbetro.widget.notes

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.datastore.preferences.core.Preferences
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.currentState
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import app.ixbetro.component.FileHelperImpl
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.timePreferenceKey
import app.ixbetro.widget.base.BaseGlanceAppWidget
import app.ixbetro.widget.base.item.WidgetScaffold
import app.ixbetro.widget.base.item.WidgetSimpleNote
import business.data.search.SearchSpec
import component.widget.AppWidgetContent
import component.widget.WidgetHelper
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.presentation.screen.search.SearchViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import org.torsavan.diary.R
import presentation.NavigationCommand
import ui.NoteManagerView

class NotesWidget : BaseGlanceAppWidget() {

    @Composable
    override fun WidgetContent(context: Context, id: GlanceId) {
        GlanceTheme(colors = GlanceTheme.colors) {
            val prefs = currentState<Preferences>()
            // Changes of this value force the widget content to be reloaded
            val time = prefs[timePreferenceKey] ?: 0L
            // When no saved config exists for this id, a default Notes config with a fresh
            // NoteManagerView is used, so the widget still draws.
            val config: AppWidget.Notes = getConfig<AppWidget.Notes>(id)
                    ?: AppWidget.Notes(id.asWidgetIdentifier, view = NoteManagerView())
            // The as? cast yields null when the stored content is not Notes content, and
            // NotesContent then shows no notes.
            val content = remember(id, time) {
                WidgetHelper.getContent(id.asWidgetIdentifier, FileHelperImpl) as? AppWidgetContent.Notes
            }

            NotesContent(config, content)
        }

    }

    companion object {
        @Composable
        fun NotesContent(config: AppWidget.Notes, content: AppWidgetContent.Notes?) {
            // A user-set title wins; otherwise the localized notes label is shown.
            val title = config.title ?: getGlanceString(R.string.notes)
            // The search action opens the search view preset to a note-only spec.
            val goToFilterView = RemoteAction.launchMainWithCommand(NavigationCommand.ShowView(info = SearchViewController.infoWithSpec(SearchSpec.Note())))
            val noteListClick = RemoteAction.launchMainWithCommand(NavigationCommand.ShowNotes)
            // A note added from the widget starts with the view's organizer filter (an empty list
            // when there is none) and its root folder.
            val addClick = RemoteAction.launchMainWithCommand(NavigationCommand.AddNote(
                NewItemInfo(
                    organizers = config.view.organizerFilter?.organizers ?: listOf(),
                    folder = config.view.root
                )
            ))
            WidgetScaffold(
                title = title,
                config = config,
                addAction = addClick,
                searchAction = goToFilterView,
                clickAction = noteListClick
            ) {
                // Null content renders an empty list rather than failing.
                val notes = content?.notes ?: listOf()
                LazyColumn() {
                    items(notes) { note ->
                        WidgetSimpleNote(note)
                    }
                }
            }
        }
    }
}
