/*
 * An edit-task event that carries the task data and id of a first save.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import entity.entityData.TaskData

import org.welvitra.diary.core.component.architecture.Excluded

@Excluded
data class InitialSaveEvent(val data: TaskData, val id: String): EditTaskEvent()
