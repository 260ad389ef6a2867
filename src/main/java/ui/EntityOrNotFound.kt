/*
 * Holds an item reference plus its loaded entity (Valid, item derived via toItem) or only the
 * reference (NotFound).
 */
package ui

import entity.Entity
import entity.support.Item
import entity.toItem

sealed class EntityOrNotFound<T: Entity>(open val item: Item<T>) {
    data class Valid<T: Entity>(val entity: T): EntityOrNotFound<T>(entity.toItem())
    data class NotFound<T: Entity>(override val item: Item<T>): EntityOrNotFound<T>(item)
}
