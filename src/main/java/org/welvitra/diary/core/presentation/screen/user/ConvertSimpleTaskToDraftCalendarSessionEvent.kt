/*
 * A serializable UserEvent payload holding two FirebaseId values, task and targetTask.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ConvertSimpleTaskToDraftCalendarSessionEvent(
    val task: FirebaseId,
    val targetTask: FirebaseId
) : UserEvent()
