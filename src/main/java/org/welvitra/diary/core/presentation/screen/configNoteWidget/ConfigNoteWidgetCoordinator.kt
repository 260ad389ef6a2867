/*
 * Runs the note-widget configuration screen by handing its view state and both composers to the
 * base coordinator under the name "ConfigNoteWidget".
 */
package org.welvitra.diary.core.presentation.screen.configNoteWidget

import org.welvitra.diary.core.component.architecture.BaseCoordinator

class ConfigNoteWidgetCoordinator(
        viewState: ConfigNoteWidgetViewState,
        eventComposer: ConfigNoteWidgetEventComposer,
        resultComposer: ConfigNoteWidgetResultComposer
): BaseCoordinator<ConfigNoteWidgetViewState, ConfigNoteWidgetEvent, ConfigNoteWidgetEventComposer>("ConfigNoteWidget", viewState, eventComposer, resultComposer) {

    init {
        // Emission starts during construction, so it begins once per coordinator; the module binds
        // it as a singleton.
        startEventEmission()
    }
}
