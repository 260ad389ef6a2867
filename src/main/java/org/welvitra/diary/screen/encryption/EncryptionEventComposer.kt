/*
 * Turns the encryption screen's stream of UI events into a list of use-case streams, one for each
 * event type. Each stream filters the shared event stream with ofType and maps every matching
 * event to a newly built use case. That use case carries any passphrase or device the event holds,
 * plus the collaborators given to the constructor. The base composer consumes the returned list,
 * and event types with no entry here produce no use case.
 */
package org.welvitra.diary.screen.encryption

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.encryption.EncryptionHelper
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO

class EncryptionEventComposer(val viewState: EncryptionViewState, val repositories: Repositories, val encryptionHelper: EncryptionHelper, val userDAO: UserDAO, val preferenceEditor: PreferenceEditor, val sync: Sync ) : BaseEventComposer<EncryptionEvent>() {
    /**
     * Every branch filters the same events observable, so an event is emitted only by the branches
     * whose type it matches, whatever its position in the list.
     */
    override fun toActionObservable(events: Observable<EncryptionEvent>): ArrayList<Observable<out UseCase>> {
        val ucs = ArrayList<Observable<out UseCase>>()
        ucs.add(events.ofType(GetEncryptionInformationEvent::class.java)
            .map { EncryptionUseCase.GetInformation(userDAO, repositories, encryptionHelper) })
        ucs.add(events.ofType(SetPassphraseEvent::class.java).map {
            EncryptionUseCase.SetPassphrase(it.passphrase, userDAO, encryptionHelper)
        })
        ucs.add(events.ofType(EnableEvent::class.java).map { EncryptionUseCase.Enable(userDAO, preferenceEditor) })
        ucs.add(events.ofType(DisableEvent::class.java).map { EncryptionUseCase.Disable(userDAO, preferenceEditor) })
        // The whole-data encrypt and decrypt use cases are the only ones given both repositories
        // and sync. Their results include the SyncAll and SyncAfterDone stages that
        // EncryptionResultComposer handles.
        ucs.add(events.ofType(EncryptAllDataEvent::class.java).map { EncryptionUseCase.EncryptEntireExistingData(repositories, encryptionHelper, userDAO, sync, preferenceEditor) })
        ucs.add(events.ofType(DecryptAllAndClearAllEncryptionSettingsEvent::class.java).map { EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings(repositories, encryptionHelper, userDAO, preferenceEditor, sync) })
        ucs.add(events.ofType(CheckPassphraseEvent::class.java).map { EncryptionUseCase.CheckPassphrase(it.passphrase, userDAO, encryptionHelper) })
        // Device removal comes from UserUseCase rather than EncryptionUseCase and needs only the
        // event's device and the user DAO.
        ucs.add(events.ofType(RemoveDeviceEvent::class.java).map { UserUseCase.RemoveDevice(it.device, userDAO) })
        return ucs
    }
}
