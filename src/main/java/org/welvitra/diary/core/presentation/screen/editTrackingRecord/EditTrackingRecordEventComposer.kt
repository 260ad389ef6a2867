/*
 * Turns each event from the edit screen into the list of use cases that carry it out. A save
 * becomes one timeline save, built from the event's data and the screen's entity id. A delete
 * removes the item held in the view state. Added organizers are loaded as UI entities.
 * Repositories are taken from the injector on each call and are not stored.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import entity.support.toItem
import entity.support.ensureContainsOrganizer
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.appcore.entity.support.TrackingRecordModel
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class EditTrackingRecordEventComposer(
        val viewState: EditTrackingRecordViewState,
        val injector: DirectDI
) : EventComposer<EditTrackingRecordEvent> {

    /**
     * The view state is read when the event arrives, so the id and item used are whatever the
     * screen holds at that moment.
     */
    override fun toUseCase(event: EditTrackingRecordEvent): List<UseCase> {
        return when (event) {
            is SaveEvent -> {
                // The record's own dateCreated is overwritten with the timeline info's, so the two
                // saved values always match. The organizers are forced to include the record's
                // tracker, so a save never detaches the record from it.
                val onTimelineInfo = event.onTimelineInfo.toOnTimelineInfo()
                // The done flag comes from the event's doneEditing. The event itself travels with
                // the use case, as it does for organizer loading but not for delete.
                listOf(
                        EntityUseCase.SaveTimelineItem(
                                entityData = event.data.toTrackingRecordData().copy(
                                        dateCreated = onTimelineInfo.dateTime
                                ),
                                onTimelineInfo = onTimelineInfo.ensureContainsOrganizer(event.data.tracker.toItem(TrackerModel)),
                                model = TrackingRecordModel,
                                entityId = viewState.entityId,
                                done = event.doneEditing,
                                repositories = injector.getRepositories(),
                                event = event
                        )
                )
            }
            is DeleteEvent -> listOf(
                    EntityUseCase.Delete(
                            item = viewState.entityItem,
                            repositories = injector.getRepositories()
                    )
            )
            is AddedOrganizersEvent -> listOf(
                    EntityUseCase.LoadUIEntities(
                            items = event.organizers.map { it.toItem() },
                            repositories = injector.getRepositories(),
                            event = event
                    )
            )
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
