/*
 * Defines a UserEvent that pairs the data of a new entity with an optional scheduled item
 * identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import entity.Entity
import entity.support.EntityData
import org.welvitra.diary.core.component.architecture.Excluded
import serializable.ScheduledItemIdentifierSerializable

/**
 * Unlike the two events above, this one has no Serializable annotation, and because scheduledItem
 * is nullable, handlers must accept the event without one.
 */
@Excluded
data class OnNewEntityMarkScheduledItemAsEndedEvent(val newEntityData: EntityData<out Entity>, val scheduledItem: ScheduledItemIdentifierSerializable?): UserEvent()
