/*
 * Turns each screen event into the use cases that handle it. A LoadEvent becomes one
 * GetUIPanelConfigs call that gets the converted panel configs and repositories from the injector.
 */
package org.welvitra.diary.core.presentation.screen.viewPanelConfigs

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class ViewPanelConfigsEventComposer(
        val viewState: ViewPanelConfigsViewState,
        val injector: DirectDI
): EventComposer<ViewPanelConfigsEvent> {
    override fun toUseCase(event: ViewPanelConfigsEvent): List<UseCase> {
        // The sealed event type lets this `when` skip an else branch, so adding an event subclass
        // requires adding a branch here.
        return when (event) {
            is LoadEvent -> {
                listOf(
                    OrganizerUseCase.GetUIPanelConfigs(
                        event.data.toPanelConfigs(),
                        getRepositories(injector)
                )
                )
            }
        }
    }
}
