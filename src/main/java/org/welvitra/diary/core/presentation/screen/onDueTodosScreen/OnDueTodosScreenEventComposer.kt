/*
 * Turns screen events into use cases. Every event maps to an empty list, so no event starts any
 * use case.
 */
package org.welvitra.diary.core.presentation.screen.onDueTodosScreen

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OnDueTodosScreenEventComposer (
    val viewState: OnDueTodosScreenViewState,
    val repositories: Repositories
) : EventComposer<OnDueTodosScreenEvent> {
    override fun toUseCase(event: OnDueTodosScreenEvent): List<UseCase> {
        return emptyList()
    }
}
