/*
 * Drives an entity list screen by turning its configuration, data-change notifications and
 * load-more requests into query events. At construction it fires one query with an empty search
 * key and the view state's limit. It then re-queries with the view state's current configs, search
 * key and limit whenever related items or databases change, debounced by 300 ms so a burst yields
 * one query. Subtask embeddings also request their expanded-section settings.
 */
package org.welvitra.diary.core.presentation.screen.entityList

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator

import presentation.screen.entityList.EntityListType
import presentation.screen.entityList.models
import presentation.screen.entityList.parents

import serializable.toSerializable

class EntityListCoordinator(
    configs: EntityListType,
    viewState: EntityListViewState,
    eventComposer: EntityListEventComposer,
    resultComposer: EntityListResultComposer
) : BaseCoordinator<EntityListViewState, EntityListEvent, EntityListEventComposer>(
    "EntityList", viewState, eventComposer, resultComposer
) {
    init {
        startEventEmission()
        query(configs, "", viewState.limit)
        // Re-run the current query whenever related items or databases change
        merge(
            EventBus.onItemsUpdatedFlow(configs.parents),
            EventBus.onDatabasesUpdatedFlow(*configs.models.toTypedArray())
        )
            .debounce(300L)
            .onEach { query(viewState.configs, viewState.searchKey, viewState.limit) }
            .launchIn(coordinatorScope)
        if (configs is EntityListType.SingleModel.Embedding.Subtasks) {
            fireEvent(LoadSubtasksExpandedSectionsEvent(configs.parent))
        }
        listenToEvent {
            // Double the limit on each load-more, capped at 1000
            if (it == LoadMoreEvent && !viewState.loading && viewState.hasMore && viewState.limit < 1000L) {
                // Example: a limit of 400 gives min(800, 1000) = 800, and 600 gives 1000, after
                // which the limit < 1000 check stops further loads.
                query(viewState.configs, viewState.searchKey, minOf(viewState.limit * 2, 1000L))
            }
        }
    }

    fun query(configs: EntityListType, searchKey: String, limit: Long) {
        fireEvent(QueryEvent(configs.toSerializable(), searchKey, limit))
    }
}
