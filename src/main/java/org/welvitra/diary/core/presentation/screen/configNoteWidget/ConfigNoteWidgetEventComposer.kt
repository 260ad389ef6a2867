/*
 * Turns a note selection into one use case that saves a note widget's configuration. The widget id
 * comes from the shared view state and the note from the event. The widget center and the
 * repositories are resolved from the injector each time an event arrives.
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import component.widget.WidgetCenter
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.welvitra.diary.screen.widgets.AppWidget
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

class ConfigNoteWidgetEventComposer(
        val viewState: ConfigNoteWidgetViewState,
        val injector: DirectDI
): EventComposer<ConfigNoteWidgetEvent> {
    override fun toUseCase(event: ConfigNoteWidgetEvent): List<UseCase> {
        return when (event) {
            is NoteSelectedEvent -> {
                val widget = AppWidget.Note(viewState.widgetId, noteId = event.note)
                val widgetCenter = injector.instance<WidgetCenter>()
                // The event itself goes into SaveConfig along with the flag. Its Success result is
                // what ConfigNoteWidgetResultComposer turns into widgetCreated().
                listOf(WidgetUseCase.SaveConfig(widget, widgetCenter, true, event, getRepositories(injector)))
            }
        }
    }
}
