package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.ui.UIEntity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class LoadUIEntitiesUI(private val entities: List<Entity>, private val useCase: EntityUseCase.LoadUIEntities) {

    // Converts every entity to its UI form concurrently and waits for all of them.
    suspend operator fun invoke(): List<UIEntity<out Entity>> = coroutineScope {
        // Results keep the order of entities, and an empty list gives an empty result. If one
        // conversion fails, the rest are cancelled and the call throws.
        entities.map { entity -> async { EntityToUI(entity, useCase).invoke() }   }.awaitAll()
    }

}
