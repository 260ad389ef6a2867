/*
 * Converts each entity to its UI form in its own async task in the given scope, then awaits all,
 * keeping input order.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.ui.toUI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun EntityUseCase.QueryUIEntities<*>.queryInternalItems2(
    entities: List<Entity>,
    scope: CoroutineScope
) = entities.map { entity ->
    scope.async {
        entity.toUI(repositories, detailed)
    }
}.awaitAll()
