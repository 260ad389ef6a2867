package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable

/**
 * Carries the sync error message the user chose to report.
 */
@Serializable
data class SendSyncErrorReportEvent(val message: String) : UserEvent()
