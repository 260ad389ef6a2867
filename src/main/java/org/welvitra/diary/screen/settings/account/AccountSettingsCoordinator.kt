/*
 * Coordinator for the account settings screen; it hands the view state and both composers to
 * BaseCoordinator and calls coordinateDataStreamAndStartEventEmission from init, so it is already
 * running once Dagger has built it, with no separate start call.
 */
package org.welvitra.diary.screen.settings.account

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories

class AccountSettingsCoordinator(
        repositories: Repositories,
        viewState: AccountSettingsViewState,
        eventComposer: AccountSettingsEventComposer,
        resultComposer: AccountSettingsResultComposer
) : BaseCoordinator<AccountSettingsViewState, AccountSettingsEvent, AccountSettingsEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
