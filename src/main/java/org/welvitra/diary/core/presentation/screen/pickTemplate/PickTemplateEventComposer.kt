/*
 * Maps picker events to use cases; a search-key event maps to an empty list, leaving the
 * coordinator's listener to act on it.
 */
package org.welvitra.diary.core.presentation.screen.pickTemplate

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase

class PickTemplateEventComposer(val viewState: PickTemplateViewState): EventComposer<PickTemplateEvent> {
    override fun toUseCase(event: PickTemplateEvent): List<UseCase> {
        return when (event) {
            is UpdateSearchKeyEvent -> {
                listOf()
            }
        }
    }

}
