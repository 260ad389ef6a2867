/*
 * Settings-screen coordinator that passes its view state and composers to BaseCoordinator. During
 * construction it starts the data stream and event emission. It then fires a ToRenderContent
 * result on every preference change.
 */
package org.welvitra.diary.appcore.presentation.screen.setting

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.ToRenderContent
import org.welvitra.diary.appcore.component.PreferenceEditor

class SettingsCoordinator(
        val preference: PreferenceEditor,
        viewState: SettingsViewState,
        eventComposer: SettingsEventComposer,
        resultComposer: SettingsResultComposer
): BaseCoordinator<SettingsViewState, SettingsEvent, SettingsEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        // Handing the subscription to disposeOnDestroy ties its lifetime to the coordinator.
        disposeOnDestroy(preference.onChangeObservable().subscribe {
            fireResult(ToRenderContent)
        })
    }
}
