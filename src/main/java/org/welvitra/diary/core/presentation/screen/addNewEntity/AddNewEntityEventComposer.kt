/*
 * Maps each add-new-entity event to the use cases that carry it out, getting repositories from the
 * Kodein injector. The initial load uses the view state's config and entity id. A LoadEvent's JSON
 * is parsed through the config's model and loaded into the view state's item. Fetching a
 * collection's first item uses a newly generated id.
 */
package org.welvitra.diary.core.presentation.screen.addNewEntity

import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.entity.support.parseEntityData
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.repository.IdGenerator
import org.kodein.di.DirectDI

import presentation.screen.addNewEntity.model

import utils.getRepositories

class AddNewEntityEventComposer(
    val viewState: AddNewEntityViewState,
    val injector: DirectDI
): EventComposer<AddNewEntityEvent> {
    @Suppress("NAME_SHADOWING")
    override fun toUseCase(event: AddNewEntityEvent): List<UseCase> = with(injector) {
        // The when is used as a value over a sealed type, so it must stay exhaustive; a new event
        // subclass will not compile until a branch is added here.
        return when (event) {
            is InitialLoadEvent -> listOf(
                InitialLoadUseCase(viewState.config, viewState.entityId, getRepositories())
            )
            is LoadEvent -> {
                val data = event.data
                // LoadFromData also receives the triggering event along with the parsed data.
                listOf(
                    EntityUseCase.LoadFromData(
                        viewState.item,
                        viewState.config.model.parseEntityData(data),
                        getRepositories(),
                            event
                    )
                )
            }
            is FetchFirstCollectionItemEvent -> {
                // Each fetch draws a fresh id from IdGenerator instead of reusing one from the
                // view state.
                listOf(
                    EmbeddingUseCase.FetchFirstCollectionItem(
                        event.collection, IdGenerator.newId(), getRepositories()
                    )
                )
            }
        }
    }
}
