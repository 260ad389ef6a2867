package org.welvitra.diary.core.business.useCase

import entity.Entity
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class LoadUIEntitiesEntities(private val useCase: EntityUseCase.LoadUIEntities){

    // Loads the entity of every item concurrently and waits for all of them.
    suspend operator fun invoke(): List<Entity> = coroutineScope {
        // Results keep the order of useCase.items. If one load fails, the others are cancelled and
        // that failure is rethrown.
        useCase.items.map {  async { loadItemEntity(useCase, it) } }.awaitAll()
            .mapIndexedNotNull { index, entity ->
                // With deleteNotFound an item no longer stored is left out; otherwise it fails the load.
                entity ?: if (useCase.deleteNotFound) null else throw NoSuchElementException("Entity not found: ${useCase.items[index]}")
            }
    }

}
