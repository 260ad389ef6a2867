/*
 * Flattens RDSettingsState into a string-keyed map, turning nested values into maps through their
 * own toMap extensions and keeping null for absent optional ones.
 */
package org.welvitra.diary.core.presentation.screen.settings

import presentation.communication.renderData.toMap

/**
 * Keys follow the render-data property names, so the view state's themeModeChanged appears here as
 * dartThemeChanged; settingsValue is converted without a null check.
 */
fun RDSettingsState.toMap(): Map<String, Any?> = mapOf(
    "importStatus" to importStatus?.toMap(),
    "foreignImportError" to  foreignImportError?.toMap(),
    "importStatusUpdated" to  importStatusUpdated,
    "exportToLocalStatus" to  exportToLocalStatus?.toMap(),
    "exportToLocalStatusUpdated" to exportToLocalStatusUpdated,
    "importNativeError" to importNativeError?.toMap(),
    "settingsValue" to settingsValue.toMap(),
    "dartThemeChanged" to dartThemeChanged,
    "notifyRequestWaitForSyncToFinish" to notifyRequestWaitForSyncToFinish,
    "notifyInvalidFileFormat" to notifyInvalidFileFormat,
    "notifyIncorrectPassphrase" to notifyIncorrectPassphrase,
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap()
)
