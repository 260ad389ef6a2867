/*
 * Coordinator for the settings screen that starts the base coordinator's data streams when it is
 * built, then re-renders on every preference change. The preference stays a public property, while
 * the other dependencies go straight to the base class.
 */
package org.welvitra.diary.screen.settings

import io.realm.Realm

import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator
import org.welvitra.diary.base.architecture.ToRenderContent

class SettingsCoordinator(val preference: PreferenceInterface,
                          viewState: SettingsViewState,
                          actionComposer: SettingsActionComposer,
                          eventComposer: SettingsEventComposer,
                          resultComposer: SettingsResultComposer,
                          realm: Realm,
                          schedulers: Schedulers) : BaseCoordinator<SettingsViewState, SettingsEvent, SettingsActionComposer, SettingsEventComposer>(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {

    init {
        coordinateDataStreamAndStartEventEmission()

        // Re-render whenever a preference changes
        preference.onChangeObservable()
                .subscribe {
                    // Any change to any key fires a full re-render; the subscription is handed to
                    // disposeOnDestroy.
                    fireResult(ToRenderContent)
                }
                .disposeOnDestroy()
    }

}
