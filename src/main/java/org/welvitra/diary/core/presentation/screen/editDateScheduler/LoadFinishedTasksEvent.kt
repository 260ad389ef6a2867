/*
 * Serializable edit-scheduler event that requests finished tasks and carries only a scheduler
 * string.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable

@Serializable
data class LoadFinishedTasksEvent(val scheduler: String): EditDateSchedulerEvent()
