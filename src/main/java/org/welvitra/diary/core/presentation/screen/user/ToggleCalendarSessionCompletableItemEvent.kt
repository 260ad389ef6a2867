/*
 * Serializable UserEvent that names one completable item, by string, within one scheduled session
 * identifier.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemIdentifierSerializable

@Serializable
data class ToggleCalendarSessionCompletableItemEvent(
    val session: ScheduledDateItemIdentifierSerializable,
    val completableItem: String
): UserEvent()
