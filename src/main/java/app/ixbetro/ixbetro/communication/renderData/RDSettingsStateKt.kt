/*
 * Converts a SettingsViewState into an RDSettingsState field by field. Booleans pass through
 * unchanged, and nested values become their RD forms through their own toRD extensions.
 */
@file:JvmName("RDSettingsStateKt")

package app.ixbetro.ixbetro.communication.renderData

import org.welvitra.diary.appcore.presentation.screen.settings.SettingsViewState

fun SettingsViewState.toRD(): RDSettingsState {
    // Each nullable source field goes through ?.toRD(), so a null status or error stays null
    // instead of failing. dartThemeChanged takes its value from darkThemeChanged.
    return RDSettingsState(
        importStatus = importStatus?.toRD(),
        foreignImportError = foreignImportError?.toRD(),
        importStatusUpdated = importStatusUpdated,
        exportToLocalStatus = exportToLocalStatus?.toRD(),
        exportToLocalStatusUpdated = exportToLocalStatusUpdated,
        importNativeError = importNativeError?.toRD(),
        settingsValue = settingsValue.toRD(),
        dartThemeChanged = darkThemeChanged,
        notifyRequestWaitForSyncToFinish = notifyRequestWaitForSyncToFinish,
        renderContent = renderContent,
        finished = finished,
        progressIndicatorShown = progressIndicatorShown,
        progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged,
        error = error?.toRD()
    )
}
