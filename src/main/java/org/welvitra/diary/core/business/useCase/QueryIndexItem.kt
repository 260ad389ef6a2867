/*
 * Fetches the entity an index points to from the repository chosen by the index's entity model;
 * the result may be null.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.EntityIndex
import org.welvitra.diary.core.data.forModel

internal class QueryIndexItem(
    private val useCase: EntityUseCase.QueryUIEntities<*>,
    private val index: EntityIndex
) {
    suspend operator fun invoke(): Entity? {
        val repository = useCase.repositories.forModel(index.entityModel)
        return repository.getItem(index.entityId)
    }
}
