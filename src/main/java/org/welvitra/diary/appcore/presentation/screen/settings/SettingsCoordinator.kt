/*
 * Drives the settings screen by loading preferences once at construction and again after every
 * PreferenceEditor change. The change subscription goes through disposeOnDestroy, so it lasts only
 * as long as the coordinator.
 */
package org.welvitra.diary.appcore.presentation.screen.settings

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.component.PreferenceEditor
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal

class SettingsCoordinator(
        val preference: PreferenceEditor,
        viewState: SettingsViewState,
        eventComposer: SettingsEventComposer,
        resultComposer: SettingsResultComposer
) : BaseCoordinator<SettingsViewState, SettingsEvent, SettingsEventComposer>("Settings", viewState, eventComposer, resultComposer) {
    init {
        startEventEmission()
        // Initial load, fired after emission starts; without it no load happens until a preference
        // first changes.
        fireResult(ToLoadPreferences)
        // Reload preferences whenever any preference changes
        disposeOnDestroy(preference.onChangeObservable().subscribeThreadLocal {
            fireResult(ToLoadPreferences)
        })
    }
}
