/*
 * Builds the render-data form of the settings view state by copying each field across, converting
 * nested values through their own toRD extensions and leaving absent nullable ones null.
 */
package org.welvitra.diary.core.presentation.screen.settings

import presentation.communication.renderData.toRD

fun SettingsViewState.toRD(): RDSettingsState =
    RDSettingsState(
        importStatus = importStatus?.toRD(),
        foreignImportError = foreignImportError?.toRD(),
        importStatusUpdated = importStatusUpdated,
        exportToLocalStatus =exportToLocalStatus?.toRD(),
        exportToLocalStatusUpdated = exportToLocalStatusUpdated,
        importNativeError = importNativeError?.toRD(),
        settingsValue = settingsValue.toRD(),
        dartThemeChanged = themeModeChanged,
        notifyRequestWaitForSyncToFinish = notifyRequestWaitForSyncToFinish,
        notifyInvalidFileFormat = notifyInvalidFileFormat,
        notifyIncorrectPassphrase = notifyIncorrectPassphrase
    ).apply {
        // Inside apply, bare names resolve to the new RDSettingsState first, so this@toRD is
        // needed to read the source view state; these values are set after construction, not
        // passed in.
        renderContent  = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
