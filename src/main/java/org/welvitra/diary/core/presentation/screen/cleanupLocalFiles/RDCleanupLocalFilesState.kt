/*
 * Carries one snapshot of the local-file cleanup screen as render data: the summary, the chosen
 * date and the current phase, plus progress and result, which may be absent.
 */
package org.welvitra.diary.core.presentation.screen.cleanupLocalFiles

import presentation.communication.renderData.RDCleanupPhase
import presentation.communication.renderData.RDCleanupProgress
import presentation.communication.renderData.RDCleanupResult
import presentation.communication.renderData.RDCleanupSummary
import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDState

/**
 * The shared flags that the converter sets after construction (renderContent, finished, the
 * indicator flags and the notification) are not constructor parameters here, so they come from
 * RDState.
 */
data class RDCleanupLocalFilesState(val summary: RDCleanupSummary,
                                    val selectedDate: RDDateTimeDate,
                                    val state: RDCleanupPhase,
                                    val progress: RDCleanupProgress?,
                                    val result: RDCleanupResult?): RDState()
