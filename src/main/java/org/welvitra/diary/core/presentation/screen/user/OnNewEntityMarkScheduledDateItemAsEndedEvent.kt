package org.welvitra.diary.core.presentation.screen.user

import entity.Entity
import entity.support.EntityData
import org.welvitra.diary.core.component.architecture.Excluded
import serializable.ScheduledDateItemIdentifierSerializable

/**
 * Mark related scheduledDateItemIdentifier as ended when new entity is added */
@Excluded
data class OnNewEntityMarkScheduledDateItemAsEndedEvent(
    val newEntityData: EntityData<Entity>,
    val scheduledDateItem: ScheduledDateItemIdentifierSerializable?
): UserEvent()
