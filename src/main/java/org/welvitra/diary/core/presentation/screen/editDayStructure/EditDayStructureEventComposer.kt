/*
 * Maps each screen event to the use cases that carry it out. A load becomes one day-structure load
 * for the event's date, and a save becomes one entity save of the edited structure wrapped as a
 * day item.
 */
package org.welvitra.diary.core.presentation.screen.editDayStructure

import business.useCase.TimeBlockingUseCase
import entity.entityData.DayItemData
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.repositories

class EditDayStructureEventComposer(
    val viewState: EditDayStructureViewState,
    val injector: DirectDI
): EventComposer<EditDayStructureEvent> {

    /**
     * Each branch returns a one-element list; the when has no else branch, so adding another
     * subclass of the sealed event stops this compiling until it is handled here.
     */
    override fun toUseCase(event: EditDayStructureEvent): List<UseCase> {
        // Event dates are converted back with toDateTimeDate; the save also passes the event
        // itself on to the use case.
        return when (event) {
            is LoadEvent -> listOf(
                TimeBlockingUseCase.LoadDayStructure(event.date.toDateTimeDate(), injector.repositories)
            )

            is SaveEvent -> listOf(
                EntityUseCase.Save(
                    DayItemData.dayStructure(event.data.toDayStructure(), event.date.toDateTimeDate()),
                    DayItemModel,
                    null,
                    injector.repositories,
                    true,
                    event = event
                )
            )
        }
    }


}
