/*
 * Turns an edit-goal view state into its render data. Goal-specific fields go through their own
 * converters, and the shared base-state fields are copied onto the new object afterwards.
 */
package org.welvitra.diary.core.presentation.screen.editGoal

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDateScheduler
import presentation.communication.renderData.toRDUIGoal
import serializable.toSerializable
import entity.support.ui.UIGoal
import entity.entityData.GoalData

fun EditGoalViewState.toRD(): RDEditGoalState {
    // A null persisted value is cast to a nullable type and so yields null, not a conversion;
    // persistedData is stringified from its serializable form.
    return RDEditGoalState(
        persistedUI = (initializedPersistedUI as UIGoal?)?.toRDUIGoal(),
        persistedData = (initializedPersistedData as GoalData?)?.toSerializable()?.stringify(),
        notFoundOrDeleted = notFoundOrDeleted,
        dataModifiedElsewhere = dataModifiedElsewhere,
        subtaskSchedulers = subtaskSchedulers?.mapValues { it.value.map { it.toRDUIDateScheduler() } }
    ).apply {
        // These base fields are set in apply; this@toRD reads the view state's values, not the new
        // object's.
        renderContent = toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
