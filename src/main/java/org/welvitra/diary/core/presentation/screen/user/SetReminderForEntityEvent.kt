/*
 * A serializable UserEvent pairing an item with a time; kotlinx.serialization requires both field
 * types to be serializable too.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeSerializable
import serializable.ItemSerializable

@Serializable
data class SetReminderForEntityEvent(
    val item: ItemSerializable,
    val time: DateTimeSerializable
): UserEvent()
