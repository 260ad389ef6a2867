/*
 * Translates entity metadata events into the use cases that handle them.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.getRepositories

class EntityMetadataEventComposer(
    val viewState: EntityMetadataViewState,
    val injector: DirectDI
): EventComposer<EntityMetadataEvent>{
    override fun toUseCase(event: EntityMetadataEvent): List<UseCase> {
        // The when is exhaustive over the sealed event type; a LoadEvent yields one GetMetadata
        // use case built from its organizer and the injector's repositories.
        return when (event) {
            is LoadEvent -> listOf(EntityUseCase.GetMetadata(event.organizer.toItem(), injector.getRepositories()))
        }
    }
}
