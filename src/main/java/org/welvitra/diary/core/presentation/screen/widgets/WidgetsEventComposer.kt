/*
 * Maps widget screen events to the use cases that run them, taking each use case's dependencies
 * from the Kodein DirectDI injector.
 */
package org.welvitra.diary.core.presentation.screen.widgets

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.feature.widget.WidgetUseCase
import org.kodein.di.DirectDI
import org.kodein.di.instance
import utils.getRepositories

class WidgetsEventComposer(
    val viewState: WidgetsViewState,
    val injector: DirectDI
): EventComposer<WidgetsEvent> {

    /**
     * A query becomes a single GetAllWidgets use case. A refresh becomes a single Refresh use case
     * for just the event's widgets, with repositories from getRepositories. Any other event maps
     * to an empty list, so nothing runs.
     */
    override fun toUseCase(event: WidgetsEvent): List<UseCase> {
        return when (event) {
            QueryWidgetsEvent -> {
                listOf(
                    WidgetUseCase.GetAllWidgets(
                        injector.instance()
                    )
                )
            }
            is RefreshWidgetsEvent -> {
                listOf(WidgetUseCase.Refresh(
                    event.widgets,
                    injector.instance(),
                    injector.getRepositories()
                ))
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
