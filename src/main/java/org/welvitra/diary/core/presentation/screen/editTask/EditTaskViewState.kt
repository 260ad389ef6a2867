/*
 * Editor state for a Task, built on the generic entity-edit state with the isNew flag and
 * TaskModel; resetting only defers to the parent.
 */
package org.welvitra.diary.core.presentation.screen.editTask

import component.architecture.editEntity.EditEntityViewState

import entity.Task

import org.welvitra.diary.appcore.entity.support.TaskModel

class EditTaskViewState(override val isNew: Boolean)
    : EditEntityViewState<Task>(isNew, TaskModel)
{
    override fun resetTransientState() {
        super.resetTransientState()
    }
}
