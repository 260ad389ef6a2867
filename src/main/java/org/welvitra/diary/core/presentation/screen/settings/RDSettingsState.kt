/*
 * Immutable settings-screen render data extending RDState, whose eleven fields drive the generated
 * equals, hashCode and copy. The two statuses and two errors are nullable, settingsValue is
 * required, and the remaining fields are plain Boolean flags for status updates, theme changes and
 * notices.
 */
package org.welvitra.diary.core.presentation.screen.settings

import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDThrowable
import presentation.communication.renderData.RDUIExportToLocalStatus
import presentation.communication.renderData.RDUIImportStatus
import presentation.communication.renderData.RDUISettingsValue

data class RDSettingsState(
        val importStatus: RDUIImportStatus?,
        val foreignImportError: RDThrowable?,
        val importStatusUpdated: Boolean,
        val exportToLocalStatus: RDUIExportToLocalStatus?,
        val exportToLocalStatusUpdated: Boolean,
        val importNativeError: RDThrowable?,
        val settingsValue: RDUISettingsValue,
        val dartThemeChanged: Boolean,
        val notifyRequestWaitForSyncToFinish: Boolean,
    val notifyInvalidFileFormat: Boolean,
    val notifyIncorrectPassphrase: Boolean

    ) : RDState()
