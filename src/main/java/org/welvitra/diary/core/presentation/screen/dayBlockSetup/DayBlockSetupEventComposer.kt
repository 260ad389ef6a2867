/*
 * Maps day block setup events to use cases. A load event becomes one entity Load for the view
 * state's block info id, wrapped as a DayBlockInfoModel item, with repositories taken from the
 * injector. Any other event yields no use case.
 */
package org.welvitra.diary.core.presentation.screen.dayBlockSetup

import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class DayBlockSetupEventComposer(val viewState: DayBlockSetupViewState, val injector: DirectDI) :
    EventComposer<DayBlockSetupEvent> {
    override fun toUseCase(event: DayBlockSetupEvent): List<UseCase> {
        // blockInfoId is read from viewState each time an event is mapped, so a changed id is used
        // on the next load.
        return when (event) {
            is LoadBlockInfoEvent -> listOf(
                EntityUseCase.Load(viewState.blockInfoId.toItem(DayBlockInfoModel), injector.getRepositories())
            )
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
