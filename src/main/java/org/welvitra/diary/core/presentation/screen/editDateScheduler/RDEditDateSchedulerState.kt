package org.welvitra.diary.core.presentation.screen.editDateScheduler

import org.welvitra.diary.core.presentation.communication.renderData.RDScheduledDateItemsOfScheduler
import org.welvitra.diary.core.presentation.communication.renderData.RDState
import org.welvitra.diary.core.presentation.communication.renderData.RDUIDateScheduler

/**
 * Flat render-data snapshot of the edit screen; nullable fields may be null, for example
 * scheduledDateItems before any load completes.
 */
data class RDEditDateSchedulerState(val isNew: Boolean,
                                    val editingUI: RDUIDateScheduler?,
                                    val persistedData: String?,
                                    val scheduledDateItems: RDScheduledDateItemsOfScheduler?,
                                    val notFoundOrDeleted: Boolean,
                                    val loadingScheduledDateItem: Boolean,
                                    val dataModifiedElsewhere: Boolean) : RDState()
