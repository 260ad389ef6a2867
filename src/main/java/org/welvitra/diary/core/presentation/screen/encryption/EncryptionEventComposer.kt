/*
 * Builds encryption use cases from screen events. Stored fields supply the user DAO, preferences,
 * repositories, encryption holder, Firebase and backend. The injector supplies the environment,
 * networking, notification scheduler and helper, process keeper and lifecycle delegate at the
 * moment each event arrives. The view state is shared with the screen, so whatever info it holds
 * at event time is what the settings changes act on.
 */
package org.welvitra.diary.core.presentation.screen.encryption

import component.backend.Backend
import component.di.AppLifeCycleDelegate
import org.kodein.di.DirectDI
import org.kodein.di.instance
import org.welvitra.diary.appcore.business.useCase.EncryptionUseCase
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Networking
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.component.notification.NotificationHelper
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.welvitra.diary.core.data.repository.UserDAO

/**
 * Each event maps to one encryption use case. Those that change the settings take the account
 * information loaded by GetEncryptionInformationEvent, which the coordinator fires first.
 */
class EncryptionEventComposer(
    val viewState: EncryptionViewState,
    val userDAO: UserDAO,
    val repositories: Repositories,
    val preferences: Preferences,
    val encryptionHolder: EncryptionHolder,
    val firebase: Firebase,
    val backend: Backend,
    val injector: DirectDI
) : EventComposer<EncryptionEvent> {

    /**
     * Every branch except GetEncryptionInformationEvent and CheckPassphraseEvent reads
     * viewState.info with !!, so firing one of them before info has loaded throws
     * NullPointerException and produces no use case. EncryptAllDataEvent and CheckPassphraseEvent
     * take encryptionHolder.encryption as read at this moment, while the others take the holder
     * itself. Only the two whole-data jobs also receive the process keeper, and passphrases pass
     * from the event unchanged.
     */
    override fun toUseCase(event: EncryptionEvent): List<UseCase> = when (event) {
        is GetEncryptionInformationEvent -> listOf(
            EncryptionUseCase.GetInformation(
                userDAO, repositories, backend, preferences, injector.instance<Environment>(), encryptionHolder,
                injector.instance<Networking>(), injector.instance<NotificationScheduler>(),
                injector.instance<NotificationHelper>(), injector.instance<AppLifeCycleDelegate>()
            )
        )
        is EnableEvent -> listOf(
            EncryptionUseCase.Enable(userDAO, preferences, encryptionHolder, firebase, viewState.info!!, event.passphrase)
        )
        is DisableEvent -> listOf(
            EncryptionUseCase.Disable(userDAO, preferences, encryptionHolder, firebase, viewState.info!!)
        )
        is SetPassphraseEvent -> listOf(
            EncryptionUseCase.SetPassphrase(event.passphrase, userDAO, preferences, encryptionHolder, firebase, viewState.info!!)
        )
        is EncryptAllDataEvent -> listOf(
            EncryptionUseCase.EncryptEntireExistingData(
                repositories, encryptionHolder.encryption, userDAO, viewState.info!!, firebase, preferences,
                injector.instance<Environment>(), injector.instance<ProcessKeeper>(), backend,
                injector.instance<Networking>(), injector.instance<NotificationScheduler>(),
                injector.instance<NotificationHelper>(), injector.instance<AppLifeCycleDelegate>()
            )
        )
        is DecryptAllAndClearAllEncryptionSettingsEvent -> listOf(
            EncryptionUseCase.DecryptAllDataAndClearAllEncryptionSettings(
                repositories, encryptionHolder, userDAO, viewState.info!!, preferences,
                injector.instance<Environment>(), injector.instance<ProcessKeeper>(), backend, firebase,
                injector.instance<Networking>(), injector.instance<NotificationScheduler>(),
                injector.instance<NotificationHelper>(), injector.instance<AppLifeCycleDelegate>()
            )
        )
        is CheckPassphraseEvent -> listOf(
            EncryptionUseCase.CheckPassphrase(event.passphrase, userDAO, encryptionHolder.encryption)
        )
    }
}
