/*
 * Builds a GetMetadata success result by starting six loaders as async children of the caller's
 * scope, so they run concurrently, then awaiting each one. An exception from any loader is
 * rethrown by its await, so no partial result is built.
 */
package org.welvitra.diary.core.business.useCase

import component.architecture.UseCaseResult
import entity.Entity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import org.welvitra.diary.appcore.entity.support.EntityModel

internal suspend fun CoroutineScope.getMetadataInternal(
    model: EntityModel<Entity>,
    metadata: EntityUseCase.GetMetadata,
    entity: Entity
): UseCaseResult {

    val modelData = async {
        ModelDataLoader(model, metadata, entity)()
    }
    val modelSummary = async {
        ModelSummaryLoader(model, metadata, entity)()
    }
    val embeddedQuickAccesses = async {
        EmbeddedQuickAccessesLoader(entity, metadata).load()
    }
    val attachments = async {
        AttachmentsLoader(entity, metadata).load()
    }
    val privateLabels = async {
        PrivateLabelsLoader(entity, metadata).load()
    }
    val trackerSummation = async {
        TrackerSummationLoader(entity).load()
    }

    // The awaits follow the constructor's argument order, which decides which value fills which
    // field; the loaders are already running in parallel.
    return EntityUseCase.GetMetadata.Success(
        modelData.await(),
        modelSummary.await(),
        embeddedQuickAccesses.await(),
        attachments.await(),
        privateLabels.await(),
        trackerSummation.await()
    )
}
