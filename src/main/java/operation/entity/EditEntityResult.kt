/*
 * Pairs the rebuilt entity with the result of saving it.
 */
package operation.entity

import entity.Entity
import operation.UpdateEntityResult

data class EditEntityResult(
        val edited: Entity,
        val updateDatabaseResult: UpdateEntityResult
)
