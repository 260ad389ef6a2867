/*
 * Shows one note in a home-screen Glance widget. WidgetContent reads the widget's stored
 * AppWidget.Note config, loads that note through the repositories during composition and converts
 * it to render data. It then passes the config and note to NoteContent. NoteContent builds a
 * scaffold with a title, an add action for collections and an open action. Inside the scaffold it
 * shows either a setup button when no note was loaded, or a lazy list of one-line rows whose
 * source depends on the note's kind.
 */
package app.ixbetro.widget.note

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.items
import androidx.glance.layout.padding
import app.ixbetro.widget.asWidgetIdentifier
import app.ixbetro.widget.getGlanceString
import app.ixbetro.widget.base.BaseGlanceAppWidget
import app.ixbetro.widget.base.toGlanceAction
import app.ixbetro.widget.base.item.WidgetScaffold
import app.ixbetro.widget.base.item.WidgetSetupButton
import app.ixbetro.widget.base.item.WidgetText
import component.textBody.superEditor.SENode
import component.widget.AppWidgetType
import entity.Note
import entity.support.ui.UINote
import entity.support.ui.toUINote
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.presentation.screen.configAppWidget.ConfigAppWidgetViewController
import org.welvitra.diary.core.remoteAction.RemoteAction
import org.welvitra.diary.screen.widgets.AppWidget
import presentation.NavigationCommand
import presentation.communication.renderData.RDUIBodyItem
import presentation.communication.renderData.RDUINote
import presentation.communication.renderData.id
import presentation.communication.renderData.toCore
import presentation.communication.renderData.toRDUINote
import serializable.SEDocumentSerializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class NoteWidget : BaseGlanceAppWidget() {

    @SuppressLint("CoroutineCreationDuringComposition")
    @Composable
    override fun WidgetContent(context: Context, id: GlanceId) {
        // The config is null until the widget has been set up, and in that case no note is loaded.
        val configNote = getConfig<AppWidget.Note>(id)
        val configNoteId = configNote?.noteId
        val note = if (configNoteId != null) {
            // The loader is remembered per widget and note id; the note itself is reloaded on each composition
            val block: suspend CoroutineScope.() -> UINote? = remember(this, configNoteId) {
                {
                    // A missing note makes the block return null, so the widget falls back to the
                    // setup button rather than showing stale rows.
                    val coreNote: Note? = repositories!!.notes.getItem(configNoteId)
                    coreNote?.toUINote(repositories!!, true)
                }
            }
            // runBlocking holds the composing thread until the repository lookup and conversion
            // finish, so the widget renders only after the note is ready.
            val uiNote = runBlocking(block = block)
            uiNote?.toRDUINote()
        } else null
        GlanceTheme {
            // The config is read again here. When it is absent, a placeholder Note config carrying
            // this widget's own identifier is built so that the scaffold and setup button still
            // receive a widgetId. On this path note is already null.
            val nullSafeConfig: AppWidget = getConfig<AppWidget.Note>(id) ?: run {
                AppWidget.Note(
                    widgetId = id.asWidgetIdentifier,
                    noteId = "empty"
                )
            }
            NoteContent(config = nullSafeConfig, note)
        }
    }

    companion object {
        @SuppressLint("CoroutineCreationDuringComposition")
        @Composable
        fun NoteContent(config: AppWidget, note: RDUINote?) {
            // Without a note, the title falls back to the localized generic note string.
            val title = note?.displayingTitle ?: getGlanceString(org.torsavan.diary.R.string.note)

            // Only collection notes get an add action, which launches the main app with a command
            // to add an item to that collection.
            val addNoteIntent = if (note is RDUINote.Collection) {
                RemoteAction.launchMainWithCommand(NavigationCommand.AddCollectionItem(collection = note.id))
            } else null

            // This is null whenever note is null; otherwise it opens the note's entity.
            val openNoteIntent = note?.entity?.toCore()?.let { RemoteAction.viewEntity(it) }


            WidgetScaffold(
                title = title,
                config = config,
                addAction = addNoteIntent,
                clickAction = openNoteIntent,
            ) {
                // With no note, the setup button opens the widget configuration view for this
                // widget id through the main app.
                if (note == null) {
                    WidgetSetupButton(
                        onClickGlanceAction = RemoteAction.launchMainWithCommand(
                            NavigationCommand.ShowView(
                                ConfigAppWidgetViewController.info(AppWidgetType.Note, config.widgetId)
                            )
                        ).toGlanceAction()
                    )
                } else {
                    LazyColumn {
                        // Text and outline rows all share this action, so tapping any row opens
                        // the whole note. Collection rows are given no click action.
                        val defaultOpenAction = RemoteAction.viewEntity(note.entity.toCore()).toGlanceAction()
                        when (note) {
                            is RDUINote.Text -> {
                                // Only text body items are shown, one row per document node at one
                                // line each. Table and divider nodes are dropped.
                                val nodes = note.body.filterIsInstance<RDUIBodyItem.Text>().flatMap {
                                    // Each text item's stored document string is parsed back into
                                    // an editor document, and that document's nodes are
                                    // concatenated in body order.
                                    SEDocumentSerializable.serializer().parse(it.document).toSEDocument().nodes
                                }.filterIsInstance<SENode.Text>()

                                items(items = nodes) {
                                    WidgetText(
                                        text = it.text.text,
                                        maxLine = 1,
                                        onClick = defaultOpenAction,
                                        modifier = GlanceModifier.padding(end = 16.dp)
                                    )

                                }
                            }

                            is RDUINote.Outline -> {
                                // Only root outline nodes are listed, by title, and their children
                                // are not shown.
                                items(items = note.rootNodes) {
                                    WidgetText(
                                        text = it.title,
                                        maxLine = 1,
                                        modifier = GlanceModifier.padding(end = 16.dp),
                                        onClick = defaultOpenAction
                                    )

                                }
                            }

                            is RDUINote.Whiteboard -> {}
                            is RDUINote.Collection -> {
                                // Only the collection's active items appear, one title per row.
                                items(items = note.activeItems) {
                                    WidgetText(
                                        text = it.title,
                                        maxLine = 1,
                                        modifier = GlanceModifier.padding(end = 16.dp),
                                    )
                                }
                            }
                        }
                        // One empty item is appended after the rows, so the column always holds at
                        // least one item, even for whiteboard notes, whose branch adds none.
                        item {}
                    }
                }
            }

        }
    }
}
