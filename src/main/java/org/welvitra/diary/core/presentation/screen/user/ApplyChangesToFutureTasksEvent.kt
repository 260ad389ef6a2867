/*
 * A serializable UserEvent that carries two plain strings, scheduler and task, and can be encoded
 * with kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class ApplyChangesToFutureTasksEvent(val scheduler: String, val task: String) : UserEvent()
