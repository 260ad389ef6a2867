/*
 * Holds a composable lambda that renders the notes widget content from preview data, using a fixed
 * Android widget identifier and a new note manager view.
 */
package app.ixbetro.widget.notes

import androidx.compose.runtime.Composable
import component.widget.AppWidgetContent
import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier
import org.welvitra.diary.screen.widgets.AppWidget
import ui.NoteManagerView

/**
 * The unchecked cast throws at composition if the preview for the Notes type is not Notes content.
 */
val notesWidgetPreview = @Composable { val content = WidgetHelper.getPreview(AppWidgetType.Notes) as AppWidgetContent.Notes
    NotesWidget.NotesContent(AppWidget.Notes(widgetId = WidgetIdentifier.Android(3), null, view = NoteManagerView()
    ), content) }
