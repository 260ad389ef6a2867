/*
 * Maps screen events to use cases. It returns an empty list for every event, so SearchEvent runs
 * no use case and is handled only by the coordinator's listener.
 */
package org.welvitra.diary.appcore.presentation.screen.templatesListScreen

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.core.data.Repositories

class TemplatesListScreenEventComposer(val viewState: TemplatesListScreenViewState, val repositories: Repositories): EventComposer<TemplatesListScreenEvent> {

    override fun toUseCase(event: TemplatesListScreenEvent): List<UseCase> {
        return when (event) {
            else -> listOf()
        }
    }

}
