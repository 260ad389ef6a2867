/*
 * Entity data carrying a mutable Double order, combining EntityData with HasOrder.
 */
package entity.support

import entity.Entity
import entity.HasOrder

interface OrderableEntityData<out T : Entity> : EntityData<T>, HasOrder {
    override var order: Double
}
