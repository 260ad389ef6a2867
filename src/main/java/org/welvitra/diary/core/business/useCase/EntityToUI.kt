/*
 * Converts one entity to its UI form, using the load use case's repositories and its detailed
 * flag.
 */
package org.welvitra.diary.core.business.useCase

import entity.Entity
import entity.support.ui.UIEntity
import entity.support.ui.toUI

internal class EntityToUI(private val entity: Entity, private val useCase: EntityUseCase.LoadUIEntities) {
    suspend operator fun invoke(): UIEntity<out Entity> {
        return entity.toUI(useCase.repositories, useCase.detailed)
    }
}
