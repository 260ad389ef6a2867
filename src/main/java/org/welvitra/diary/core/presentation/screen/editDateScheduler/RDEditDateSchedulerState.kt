/*
 * Flattens EditDateSchedulerViewState into RDEditDateSchedulerState, the render-data snapshot that
 * the view controller's toMap turns into a map. Nested values become their RD types or serialized
 * strings. RDState's inherited rendering flags are not constructor parameters, so they are copied
 * after construction.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import org.welvitra.diary.core.presentation.communication.renderData.RDScheduledDateItemsOfScheduler
import presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIDateScheduler
import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDateScheduler
import entity.entityData.DateSchedulerData
import serializable.toSerializable

/**
 * As a data class, equality and copy cover only these constructor fields, not the RDState flags
 * set in toRD's apply block.
 */
data class RDEditDateSchedulerState(val isNew: Boolean,
                                    val editingUI: RDUIDateScheduler?,
                                    val persistedData: String?,
                                    val scheduledDateItems: RDScheduledDateItemsOfScheduler?,
                                    val notFoundOrDeleted: Boolean,
                                    val loadingScheduledDateItem: Boolean,
                                    val dataModifiedElsewhere: Boolean) : RDState()

/**
 * Each nullable source value maps to null. For example, when initializedPersistedData is null, the
 * safe cast and the safe calls give persistedData = null.
 */
fun EditDateSchedulerViewState.toRD(): RDEditDateSchedulerState {
    return RDEditDateSchedulerState(
            isNew = this.isNew,
            editingUI = this.initializedPersistedUI?.toRDUIDateScheduler(),
            persistedData = (this.initializedPersistedData as DateSchedulerData?)?.toSerializable()?.stringify(),
            scheduledDateItems = this.scheduledDateItems?.toCoreRD(),
            notFoundOrDeleted = this.notFoundOrDeleted,
            loadingScheduledDateItem = this.loadingScheduledDateItem,
            dataModifiedElsewhere = this.dataModifiedElsewhere
    ).apply {
        // The apply block runs on the new RD object, so this@toRD is needed to read from the view
        // state rather than the receiver.
        this.renderContent = this@toRD.toRenderContent
        this.finished = this@toRD.finished
        this.progressIndicatorShown = this@toRD.progressIndicatorShown
        this.progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // The notification is converted to its RD form, and null stays null.
        this.showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
