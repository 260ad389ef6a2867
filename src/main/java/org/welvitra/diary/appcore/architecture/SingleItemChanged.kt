/*
 * Domain event for one changed item; EventBus always fires it together with DatabaseUpdated.
 */
package org.welvitra.diary.appcore.architecture

import entity.Entity
import org.welvitra.diary.appcore.entity.support.Item

data class SingleItemChanged<T : Entity>(val item: Item<T>) : DomainEvent()
