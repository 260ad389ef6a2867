/*
 * Maps every screen event to an empty use-case list, so no event produces a result, and the view
 * state and repositories go unused.
 */
package org.welvitra.diary.appcore.presentation.screen.onDueTodosScreen

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class OnDueTodosScreenEventComposer(val viewState: OnDueTodosScreenViewState,
                                    val repositories: Repositories)
    : EventComposer<OnDueTodosScreenEvent> {

    override fun toUseCase(event: OnDueTodosScreenEvent) = listOf<UseCase>()
}
