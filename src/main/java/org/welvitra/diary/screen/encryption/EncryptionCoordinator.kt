/*
 * Connects the encryption screen's events to their results when it is constructed and keeps the
 * encryption information current. The init block starts the data stream, fires an initial
 * GetEncryptionInformationEvent, then listens for five success results. Each of those results
 * fires the information load again, and the subscription is disposed when the coordinator is
 * destroyed.
 */
package org.welvitra.diary.screen.encryption

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.extensionFunction.loge
import org.welvitra.diary.appcore.extensionFunction.mergeObservables

class EncryptionCoordinator
constructor(
        repositories: Repositories,
        viewState: EncryptionViewState,
        eventComposer: EncryptionEventComposer,
        resultComposer: EncryptionResultComposer
) : BaseCoordinator<EncryptionViewState, EncryptionEvent, EncryptionEventComposer>(viewState, eventComposer, resultComposer) {


    // This runs before any fireEvent or observeForResult call below.
    init {
        coordinateDataStreamAndStartEventEmission()

        //load encryption information, and reload it after every successful encryption change
        fireEvent(GetEncryptionInformationEvent)
        mergeObservables(
                observeForResult(EncryptionUseCase.EncryptEntireExistingData.Success::class.java),
                observeForResult(EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings.Success::class.java),
                observeForResult(EncryptionUseCase.Enable.Success::class.java),
                observeForResult(EncryptionUseCase.Disable.Success::class.java),
                observeForResult(EncryptionUseCase.SetPassphrase.Success::class.java)
        ).subscribe {
            loge { "EncryptionCoordinator load info: $it" }

            // Any one of the five success types fires the load again, so the shown information
            // follows the latest change.
            fireEvent(GetEncryptionInformationEvent)
        }.disposeOnDestroy()

    }
}
