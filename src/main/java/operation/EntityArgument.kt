/*
 * Wraps either a loaded entity or an item reference as one argument.
 */
package operation

import entity.Entity

sealed class EntityArgument<T: Entity> {
    data class Data<T: Entity>(val entity: T): EntityArgument<T>()
    data class Item<T: Entity>(val item: entity.support.Item<T>): EntityArgument<T>()
}
