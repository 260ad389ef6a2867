/*
 * Flat render snapshot of the edit-scheduler screen, built from its view state; persistedData
 * holds the saved scheduler as a string, and nested items use render-data types.
 */
package org.welvitra.diary.core.presentation.screen.editScheduler

import presentation.communication.renderData.RDScheduledItemsOfScheduler
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduler

data class RDEditSchedulerState(
    val isNew: Boolean,
    val editingUI: RDUIScheduler?,
    val persistedData: String?,
    val scheduledDateItems: RDScheduledItemsOfScheduler?,
    val notFoundOrDeleted: Boolean,
    val loadingScheduledDateItem: Boolean,
    val dataModifiedElsewhere: Boolean
        ) : RDState()
