/*
 * Bundles a Task and its NewItemInfo into one EditTaskEvent subtype that, unlike the planning
 * events, is not Serializable.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import entity.Task
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.data.NewItemInfo

@Excluded
data class CreateDefaultSessionEvent(
    val task: Task,
    val newItemInfo: NewItemInfo
) : EditTaskEvent()
