/*
 * Turns use-case results into view states for the entity metadata screen. A successful metadata
 * fetch copies six fields into the state through gotMetaData, and any other result goes to the
 * base composer's handling.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import component.architecture.UseCaseResult
import org.welvitra.diary.core.business.useCase.EntityUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class EntityMetadataResultComposer(viewState: EntityMetadataViewState) :
        BaseResultComposer<EntityMetadataViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: EntityMetadataViewState): EntityMetadataViewState {
        // Only GetMetadata.Success is handled here; failures and other results go to the
        // superclass.
        return when (result) {
            is EntityUseCase.GetMetadata.Success -> state.gotMetaData(
                    result.entriesCount,
                    result.parentPath,
                    result.embeddingQuickAccesses,
                    result.attachments,
                    result.privateLabels,
                    result.trackerLast30Summaries)
            else -> super.updateState(result, state)
        }
    }
}
