package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.ScheduledItemIdentifierSerializable

/**
 * Fields use serializable wrapper types so kotlinx.serialization can encode the whole event.
 */
@Serializable
data class SetScheduledItemSkippingDatesEvent(val scheduledItem: ScheduledItemIdentifierSerializable, val dates: List<DateTimeDateSerializable>) :
    UserEvent()
