/*
 * Converts the edit-scheduler view state into its render snapshot. The persisted UI and data are
 * cast to scheduler types and converted, the items are mapped to render form, and the inherited
 * render flags are copied in afterwards.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import entity.entityData.SchedulerData
import entity.support.ui.UIScheduler
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDateScheduler
import serializable.toSerializable

fun EditSchedulerViewState.toRD() : RDEditSchedulerState {
    // Null persisted UI, data or items give null fields. A non-null persisted value of another
    // type makes the cast throw.
    val rdEditSchedulerState = RDEditSchedulerState(
        isNew = isNew,
        editingUI = (initializedPersistedUI as UIScheduler?)?.toRDUIDateScheduler(),
        persistedData = (initializedPersistedData as SchedulerData?)?.toSerializable()?.stringify(),
        scheduledDateItems = scheduledDateItems?.toRD(),
        notFoundOrDeleted = notFoundOrDeleted,
        loadingScheduledDateItem = loadingScheduledDateItem,
        dataModifiedElsewhere = dataModifiedElsewhere
    )
    // These base fields are set after construction because the constructor takes only the screen's
    // own fields.
    rdEditSchedulerState.renderContent = toRenderContent
    rdEditSchedulerState.finished = finished
    rdEditSchedulerState.progressIndicatorShown = progressIndicatorShown
    rdEditSchedulerState.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    rdEditSchedulerState.showInAppNotification = showInAppNotification?.toRD()
    return rdEditSchedulerState
}
