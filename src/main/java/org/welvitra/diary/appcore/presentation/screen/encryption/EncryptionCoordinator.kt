/*
 * Wires the encryption screen's view state and composers into the base coordinator and keeps the
 * encryption information current. On construction it starts event emission, requests the
 * information once, then requests it again whenever a result signals that encryption data or
 * settings changed.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.loge

class EncryptionCoordinator(
        repositories: Repositories,
        viewState: EncryptionViewState,
        eventComposer: EncryptionEventComposer,
        resultComposer: EncryptionResultComposer
): BaseCoordinator<EncryptionViewState, EncryptionEvent, EncryptionEventComposer>("Encryption", viewState, eventComposer, resultComposer) {

    init {
        // Emission is started before any fireEvent call in this block.
        startEventEmission()
        fireEvent(GetEncryptionInformationEvent)
        // EncryptEntireExistingData.Success is matched by type, while the other four successes are
        // matched by equality. GetInformation and CheckPassphrase results are not in this list, so
        // the reload fired below never triggers itself again.
        listenToResult { it: Result ->
            if (it is EncryptionUseCase.EncryptEntireExistingData.Success
                    || it == EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Success
            || it == EncryptionUseCase.Enable.Success || it == EncryptionUseCase.Disable.Success || it == EncryptionUseCase.SetPassphrase.Success) {
                loge {"EncryptionCoordinator load info: $it"}
                fireEvent(GetEncryptionInformationEvent)
            }
        }
    }
}
