/*
 * Turns edit-organizer events into the use cases that carry them out. A save event's raw data is
 * parsed and compared with the persisted data in the view state, so the view state must reflect
 * the current entity when an event arrives. A delete event becomes a single delete use case for
 * the view state's entity item.
 */
package org.welvitra.diary.core.presentation.screen.editOrganizer

import entity.Organizer
import entity.support.EntityData
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

@Suppress("UNUSED_VARIABLE")
class EditOrganizerEventComposer(
                                 val parseData: (String) -> EntityData<Organizer>,
                                 val viewState: EditOrganizerViewState,
                                 val injector: DirectDI) : EventComposer<EditOrganizerEvent> {


        override fun toUseCase(event: EditOrganizerEvent): List<UseCase> {
                val injector = injector
                return when(event) {
                        is SaveEvent -> {
                                // Parsed once and reused for both the change check and the use
                                // case.
                                val newData = parseData(event.data)
                                if (event.doneEditing) {
                                        // DoneEditing is returned even when nothing changed;
                                        // willChange is true for a new entity or when the parsed
                                        // data differs from the persisted data.
                                        val useCase = EntityUseCase.DoneEditing(
                                                newData = newData,
                                                model = viewState.model,
                                                id = viewState.entityId,
                                                isNew = viewState.isNew,
                                                needRefresh = true,
                                                willChange = viewState.isNew || newData != viewState.persistedData,
                                                repositories = getRepositories(injector)
                                        )
                                        listOf(useCase)

                                } else {
                                        // In this branch doneEditing is false, so done is always
                                        // false here.
                                        val useCase = EntityUseCase.Save(
                                            newData,
                                            viewState.model,
                                            viewState.entityId,
                                            getRepositories(injector),
                                            notifyChanged =  true,
                                            done = event.doneEditing)
                                        // takeIf gives null for an existing entity whose data is
                                        // unchanged, and listOfNotNull then returns an empty list,
                                        // so no save runs.
                                        listOfNotNull(useCase.takeIf { viewState.isNew || newData != viewState.persistedData })
                                }
                        }
                        is DeleteEvent -> listOf(EntityUseCase.Delete(viewState.entityItem, getRepositories(injector)))
                }
        }

}
