/*
 * Converts the task editor state into RDEditTaskState. The persisted UI and data are cast to task
 * types and converted, dropped files and subtask schedulers are mapped element by element, and the
 * render flags of the base state are then copied onto the result.
 */
@file:JvmName("RDEditTaskStateKt")

package org.welvitra.diary.core.presentation.screen.editTask

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDateScheduler
import presentation.communication.renderData.toRDUIJIFile
import presentation.communication.renderData.toRDUITask

import serializable.toSerializable
import entity.support.ui.UITask
import entity.entityData.TaskData

fun EditTaskViewState.toRD(): RDEditTaskState {

    // A null persisted UI or data stays null through the safe calls.
    val rdState = RDEditTaskState(
        (initializedPersistedUI as UITask?)?.let { it.toRDUITask() },
        (initializedPersistedData as TaskData?)?.let { it.toSerializable()?.stringify() },
        notFoundOrDeleted,
        dataModifiedElsewhere,
        // an empty file list is sent as null
        filesFromDragDropToAdd.map { it.toRDUIJIFile() }.ifEmpty { null },
        subtaskSchedulers?.mapValues {
            // Keys are kept and each scheduler list is converted in order.
            it.value.map {
                it.toRDUIDateScheduler()
            }
        }
    )
    // These flags are set after construction, as RDEditTaskState does not take them as constructor
    // parameters.
    rdState.renderContent = toRenderContent
    rdState.finished = finished
    rdState.progressIndicatorShown = progressIndicatorShown
    rdState.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    rdState.showInAppNotification = showInAppNotification?.let { it.toRD() }
    return rdState
}
