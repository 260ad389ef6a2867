package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.EntityIndex
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal class QueryIndices(private val indices: List<EntityIndex>, private val useCase: EntityUseCase.QueryUIEntities<*>) {

    // Loads the entity behind every index concurrently and waits for all of them.
    suspend operator fun invoke(): List<Entity?> = coroutineScope {
        // Results keep index order, including null entries. A failed lookup cancels the other
        // lookups and is rethrown.
        indices.map { index -> async { QueryIndexItem(useCase, index).invoke() } }.awaitAll()
    }

}
