/*
 * Converts the organizer edit view state into render data. The persisted UI and data are cast to
 * their organizer types, and the data is stringified. The shared render flags are then copied onto
 * the result.
 */
@file:JvmName("RDEditOrganizerStateKt")

package org.welvitra.diary.core.presentation.screen.editOrganizer

import entity.Organizer
import entity.entityData.stringify
import entity.support.OrganizerEntityData
import entity.support.ui.UIOrganizer
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIOrganizer

fun EditOrganizerViewState.toRD(): RDEditOrganizerState =
    RDEditOrganizerState(ui = (initializedPersistedUI as UIOrganizer<Organizer>?)?.toRDUIOrganizer(), data = (initializedPersistedData as OrganizerEntityData<Organizer>?)?.stringify(), isNew = isNew, dataModifiedElsewhere = dataModifiedElsewhere, notFoundOrDeleted = notFoundOrDeleted).apply {
    // These flags are not constructor parameters, so they are assigned inside apply after
    // construction.
    renderContent = this@toRD.toRenderContent
    finished = this@toRD.finished
    progressIndicatorShown = this@toRD.progressIndicatorShown
    progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
    // The notification is converted only when present, and a null stays null.
    showInAppNotification = this@toRD.showInAppNotification?.toRD()
}
