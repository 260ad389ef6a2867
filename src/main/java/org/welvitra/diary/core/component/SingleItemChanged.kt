/*
 * Generic domain event reporting one changed item of some entity type.
 */
package org.welvitra.diary.core.component

import entity.Entity
import entity.support.Item

data class SingleItemChanged<T: Entity>(val item: Item<out T>): DomainEvent()
