/*
 * Turns use-case results for the entity list screen into new view state values and hands any
 * unrecognised result to the base composer. List results carry the QueryEvent that started them,
 * and its configs are turned back into a list type and stored along with the items, search key,
 * limit and more-flag.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import component.architecture.UseCaseResult
import entity.support.ui.UIAiding
import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import serializable.toSerializable

class EntityListResultComposer(viewState: EntityListViewState): BaseResultComposer<EntityListViewState>(viewState){
    override fun updateState(result: UseCaseResult, state: EntityListViewState): EntityListViewState {
        return when(result) {
            is EntityUseCase.QueryUIEntities.Success -> {
                // Only this paged query keeps the search key, the returned limit and hasMore. The
                // other list results below clear the key, set the limit to the item count and mark
                // that there are no more pages.
                state.listUpdated(result.items, (result.event as QueryEvent).configs.toEntityListType(), (result.event as QueryEvent).searchKey, result.limit.toLong(), result.hasMore)
            }
            is EntityUseCase.LoadUIEntities.Success -> {
                state.listUpdated(result.uiEntities, (result.event as QueryEvent).configs.toEntityListType(), "", result.uiEntities.size.toLong(), false)
            }
            is EntityUseCase.Load.Success -> {
                when(result.event) {
                    is LoadSubtasksExpandedSectionsEvent -> {
                        // The aided entity's ids become the expanded sections, and an empty list
                        // is used when ids is null.
                        state.gotExpandedSections((result.ui as UIAiding).entity.info.toSerializable().ids ?: listOf())
                    }
                    else -> state
                }

            }
            is OrganizerUseCase.FindChildOrganizersWithFilter.Success -> {
                state.listUpdated(result.organizers, (result.event as QueryEvent).configs.toEntityListType(), "", result.organizers.size.toLong(), false)
            }
            is OrganizerUseCase.GetJourneysOfArea.Success -> {
                state.listUpdated(result.journeys, (result.event as QueryEvent).configs.toEntityListType(), "", result.journeys.size.toLong(), false)

            }
            else -> super.updateState(result, state)
        }
    }
}
