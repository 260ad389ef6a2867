/*
 * Flat snapshot of the settings screen: import and export status with their errors, the settings
 * value, and Boolean flags marking what changed and what to show or notify.
 */
package app.ixbetro.ixbetro.communication.renderData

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
    val renderContent: Boolean,
    val finished: Boolean,
    val progressIndicatorShown: Boolean,
    val progressIndicatorVisibilityChanged: Boolean,
    val error: RDThrowable?
)
