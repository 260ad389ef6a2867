/*
 * Sets up the organize screen's coordinator: on construction it starts event emission, subscribes
 * to database-update flows, and fires the first load that the screen configuration asks for.
 * Entity index updates re-fire a SearchEvent, and updates to the six organizer models, debounced
 * to 500 ms, fire DatabaseChangedEvent. Both subscriptions are launched in coordinatorScope. Each
 * fired event carries no data of its own, apart from the search key and filter, so the event
 * composer reads the rest from the shared viewState.
 */
package org.welvitra.diary.core.presentation.screen.organize

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import presentation.screen.organize.OrganizeConfigs
import serializable.toSerializable

class OrganizeCoordinator(
    configs: OrganizeConfigs,
    repositories: Repositories,
    viewState: OrganizeViewState,
    eventComposer: OrganizeEventComposer,
    resultComposer: OrganizeResultComposer
) : BaseCoordinator<OrganizeViewState, OrganizeEvent, OrganizeEventComposer>(
    "Organize",
    viewState,
    eventComposer,
    resultComposer
) {
    init {
        startEventEmission()
        // Re-run the current search when the entity index changes
        EventBus.onDatabasesUpdatedFlow(EntityIndexModel)
            .debounce(200)
            .filter { viewState.searchKey.isNotBlank() }
            .onEach {
                fireEvent(SearchEvent(viewState.searchKey, viewState.searchArchiveFilter.toSerializable()))
            }
            .launchIn(coordinatorScope)
        // Several model saves within 500 ms of each other produce one DatabaseChangedEvent.
        EventBus.onDatabasesUpdatedFlow(ProjectModel, ActivityModel, AreaModel, LabelModel, PersonModel, PlaceModel)
            .debounce(500)
            .onEach { fireEvent(DatabaseChangedEvent) }
            .launchIn(coordinatorScope)
        // Edit starts with configs.existing as the selection; PickSingle starts empty.
        when (configs) {
            is OrganizeConfigs.Edit -> fireEvent(InitialLoadEvent(configs.existing))
            is OrganizeConfigs.PickSingle -> fireEvent(InitialLoadEvent(emptyList()))
        }
    }
}
