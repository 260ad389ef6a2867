/*
 * Runs the encryption screen on top of BaseCoordinator, typed to encryption events and view state.
 * At construction it starts event emission, then asks for the encryption information once. After
 * that, it watches results and asks for the information again after any of five listed encryption
 * use-case successes. This keeps the view state in step with setting changes.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge

class EncryptionCoordinator(
    repositories: Repositories,
    viewState: EncryptionViewState,
    eventComposer: EncryptionEventComposer,
    resultComposer: EncryptionResultComposer
): BaseCoordinator<EncryptionViewState, EncryptionEvent, EncryptionEventComposer>(
    "Encryption", viewState, eventComposer, resultComposer
) {

    init {
        startEventEmission()
        fireEvent(GetEncryptionInformationEvent)
        // Reload the encryption information whenever an encryption setting changes
        listenToResult {
            // EncryptEntireExistingData.Success is matched by type with is, so any instance of it
            // counts. The other four results are matched by equality.
            if (it is EncryptionUseCase.EncryptEntireExistingData.Success ||
                it == EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Success ||
                it == EncryptionUseCase.Enable.Success ||
                it == EncryptionUseCase.Disable.Success ||
                it == EncryptionUseCase.SetPassphrase.Success
            ) {
                loge { "EncryptionCoordinator load info: $it" }
                fireEvent(GetEncryptionInformationEvent)
            }
        }
    }

}
