/*
 * Serializable UserEvent that names a task by String and carries a starting date that may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable

@Serializable
data class StartNewInstanceForRecurringTaskEvent(
    val task: String,
    val startingDate: DateTimeDateSerializable?
) : UserEvent()
