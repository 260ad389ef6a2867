/*
 * Holds composable lambdas for the note widget as shared values: a preview that renders the note
 * content from preview data, an empty body, two bullet separators and a 16 dp list spacer. Only
 * the preview reads outside data, through the widget helper.
 */
package app.ixbetro.widget.note

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyItemScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.height
import androidx.glance.text.Text

import component.widget.AppWidgetType
import component.widget.WidgetHelper
import component.widget.WidgetIdentifier

import org.welvitra.diary.screen.widgets.AppWidget

import presentation.communication.renderData.RDUINote

/**
 * Composable lambdas of the note widget that capture nothing and can be shared.
 */
object ComposableSingletonsNoteWidget {
    /**
     * Casts the preview data to RDUINote, so a preview of any other type throws
     * ClassCastException. It renders the content with a fixed Android widget id of 3 and no
     * background color.
     */
    val notePreview: @Composable () -> Unit = {
        val preview = WidgetHelper.getPreview(AppWidgetType.Note) as RDUINote
        NoteWidget.NoteContent(
            config = AppWidget.Note(
                widgetId = WidgetIdentifier.Android(3),
                backgroundColor = null,
                noteId = "empty"
            ),
            note = preview
        )
    }

    val emptyContent: @Composable () -> Unit = {
    }

    /**
     * Emits a bullet with a space on each side, the same text as the next lambda.
     */
    val lambda961335501: @Composable () -> Unit = {
        Text(" \u2022 ")
    }

    val lambda1132174958: @Composable () -> Unit = {
        Text(" \u2022 ")
    }

    /**
     * Declared on LazyItemScope so it can be passed as item content in a Glance lazy list.
     */
    val recommendedEntriesSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = GlanceModifier.height(16.dp))
    }
}
