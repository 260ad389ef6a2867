/*
 * Turns simple-editor events into use cases to run, reading the entity, model, configs and
 * persisted data from the shared view state. Events that arrive before that state is initialized
 * produce no use cases, so the view state must be initialized before events are dispatched. A
 * delete targets the state's entity item, and a save first parses the submitted data with the
 * state's configs.
 */
package org.welvitra.diary.core.presentation.screen.editEntitySimple

import entity.support.EntityData
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.extensionFunction.loge
import org.kodein.di.DirectDI
import presentation.screen.editEntitySimple.parseEntityData
import utils.getRepositories

class EditEntitySimpleEventComposer(val viewState: EditEntitySimpleViewState,
                                    val injector: DirectDI
) : EventComposer<EditEntitySimpleEvent> {
    override fun toUseCase(event: EditEntitySimpleEvent): List<UseCase> {
        // The event is logged and discarded rather than kept for later, so anything sent too early
        // is lost.
        if (!viewState.initialized) {
            loge { "EditEntitySimpleEventComposer: dropping $event before viewState initialized" }
            return emptyList()
        }
        return when (event) {
            is DeleteEvent -> {
                listOf(
                    EntityUseCase.Delete(
                        viewState.entityItem,
                        getRepositories(injector)
                    )
                )
            }
            is SaveEvent -> {
                // The raw submitted data is parsed with the state's configs so it can be compared
                // with the persisted data.
                val data: EntityData<*> = parseEntityData(
                    viewState.configs,
                    event.data
                )

                    // Unchanged existing data is not saved again, only optionally announced as changed
                    listOfNotNull(
                        if (data == viewState.persistedData && !viewState.isNew)
                            if (event.notifyChanged) EntityUseCase.NotifyDatabaseChanged(viewState.entityItem)
                            else null
                        else
                            EntityUseCase.Save(
                                data = data,
                                model = viewState.model,
                                entityId = viewState.entityId,
                                repositories = getRepositories(injector),
                                event.notifyChanged,
                                false
                            )
                    )
            }
        }
    }
}
