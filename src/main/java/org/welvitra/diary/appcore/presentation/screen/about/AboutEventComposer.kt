/*
 * Maps About screen events to use cases, and the only event, NothingEvent, maps to an empty list,
 * so nothing runs.
 */
package org.welvitra.diary.appcore.presentation.screen.about

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

@Suppress("UNUSED_PARAMETER", "unused")
class AboutEventComposer(
        val viewState: AboutViewState,
        val repositories: Repositories) : EventComposer<AboutEvent> {

    override fun toUseCase(event: AboutEvent): List<UseCase> {

        // Because AboutEvent is sealed, adding a subclass forces a new branch here.
        return when(event) {
            is NothingEvent -> listOf()
        }
    }
}
