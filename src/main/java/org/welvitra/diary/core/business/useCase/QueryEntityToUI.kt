/*
 * Converts one entity to its UI form with the query use case's repositories and detailed flag,
 * whatever its type argument.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.ui.UIEntity
import entity.support.ui.toUI

internal class QueryEntityToUI(private val entity: Entity, private val useCase: EntityUseCase.QueryUIEntities<*>) {
    suspend operator fun invoke(): UIEntity<out Entity> {
        return entity.toUI(useCase.repositories, useCase.detailed)
    }
}
