/*
 * Runs toUI for every entity concurrently in the supplied scope; awaitAll returns results in input
 * order and fails if any conversion fails.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.ui.toUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun EntityUseCase.QueryUIEntities<*>.queryInternalItems3(
    entities: List<Entity>,
    scope: CoroutineScope
) = entities.map { entity ->
    scope.async {
        entity.toUI(repositories, detailed)
    }
}.awaitAll()
