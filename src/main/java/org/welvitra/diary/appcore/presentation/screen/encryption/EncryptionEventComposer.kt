/*
 * Translates each encryption-screen event into the use cases that carry it out, building them from
 * dependencies injected at construction. Every branch returns a single-item list. Because when is
 * used as an expression over a sealed type, it must be exhaustive, so adding an EncryptionEvent
 * subclass fails compilation until a branch is added here. Events that carry data pass their
 * passphrase or device id straight into the use case.
 */
package org.welvitra.diary.appcore.presentation.screen.encryption

import org.welvitra.diary.appcore.architecture.EventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.core.component.Connectivity
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.EncryptionHelper
import org.welvitra.diary.core.data.repository.PhotoStorage
import org.welvitra.diary.core.data.repository.UserDAO

/**
 * preferenceEditor is the Preferences instance passed to Enable, Disable and both bulk encryption
 * use cases.
 */
class EncryptionEventComposer(val viewState: EncryptionViewState,
                              val repositories: Repositories,
                              val encryptionHelper: EncryptionHelper,
                              val userDAO: UserDAO,
                              val preferenceEditor: Preferences,
                              val photoStorage: PhotoStorage,
                              val connectivity: Connectivity,
                              val firebase: Firebase
): EventComposer<EncryptionEvent> {
    override fun toUseCase(event: EncryptionEvent): List<UseCase> {
        return when (event) {
            is GetEncryptionInformationEvent -> {
                // Reads the current information; the coordinator fires this at start and after
                // each success in its reload list.
                listOf(EncryptionUseCase.GetInformation(userDAO, repositories, encryptionHelper))
            }
            is SetPassphraseEvent -> {
                // The passphrase is passed as given by the event; SetPassphrase.Success makes the
                // coordinator reload information.
                listOf(EncryptionUseCase.SetPassphrase(event.passphrase,
                        userDAO,
                        encryptionHelper
                ))
            }
            is EnableEvent -> {
                // Built from the user DAO and preferences alone; its success triggers a reload in
                // the coordinator.
                listOf(EncryptionUseCase.Enable(
                        userDAO,
                        preferenceEditor
                ))
            }
            is DisableEvent -> {
                // Mirrors Enable with the same two dependencies; Disable.Success also triggers a
                // reload.
                listOf(EncryptionUseCase.Disable(
                        userDAO,
                        preferenceEditor
                ))
            }
            is EncryptAllDataEvent -> {
                // DI.environment is read each time this event is converted, not captured when the
                // composer is constructed.
                listOf(EncryptionUseCase.EncryptEntireExistingData(repositories, photoStorage, connectivity, encryptionHelper,
                                userDAO,
                                firebase,
                                preferenceEditor,
                                DI.environment
                        ))
            }
            is DecryptAllAndClearAllEncryptionSettingsEvent -> {
                // Takes the same dependencies as the encryption branch but in a different argument
                // order, so positions must match this use case's constructor when editing.
                listOf(EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings(repositories,
                        encryptionHelper,
                        userDAO,
                        preferenceEditor,
                        firebase,
                        photoStorage,
                DI.environment,
                connectivity
                        ))
            }
            is CheckPassphraseEvent -> {
                // CheckPassphrase results are not in the coordinator's reload list, so no
                // information refresh follows a check.
                listOf(EncryptionUseCase.CheckPassphrase(event.passphrase,
                        userDAO,
                        encryptionHelper
                        ))
            }
            is RemoveDeviceEvent -> {
                // The only branch that builds a UserUseCase, taking just the device id and the
                // user DAO; its result triggers no reload.
                listOf(UserUseCase.RemoveDevice(event.deviceId, userDAO))
            }
        }
    }
}
