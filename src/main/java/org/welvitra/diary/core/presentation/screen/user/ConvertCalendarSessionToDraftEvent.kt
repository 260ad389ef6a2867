/*
 * User event holding a session identifier and a task string, encodable and decodable by
 * kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable

@Serializable
data class ConvertCalendarSessionToDraftEvent (
    val session: ScheduledItemIdentifierSerializable,
    val task: String
) : UserEvent()
