/*
 * Previews the notes widget with a default config and null content, so only the scaffold and an
 * empty list appear.
 */
@file:JvmName("NotesWidgetKt")

package app.ixbetro.widget.notes

import androidx.compose.runtime.Composable
import androidx.glance.GlanceTheme
import app.ixbetro.component.EnvironmentImpl
import app.ixbetro.widget.notes.NotesWidget.Companion.NotesContent
import component.widget.WidgetIdentifier
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.screen.widgets.AppWidget
import ui.NoteManagerView

@Composable
fun Notes_LightPreview() {
    // Puts EnvironmentImpl into the shared DI reference before NotesContent is composed, replacing
    // whatever was set before.
    DI.environmentAtomicReference.set(EnvironmentImpl)
    GlanceTheme(colors = GlanceTheme.colors) {
        NotesContent(config = AppWidget.Notes(WidgetIdentifier.Android(1), view = NoteManagerView()), content = null)
    }
}
