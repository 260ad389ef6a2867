/*
 * Serializable user event subtype whose only payload is a task string.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

@Serializable
data class TakeSnapshotForTaskEvent(val task: String) : UserEvent()
