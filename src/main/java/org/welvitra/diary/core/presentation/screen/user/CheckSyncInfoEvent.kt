/*
 * Defines the user screen event that turns into a SyncUseCase.CheckSyncInfo use case.
 */
package org.welvitra.diary.core.presentation.screen.user

import org.kodein.di.DirectDI
import org.kodein.di.instance
import org.welvitra.diary.appcore.business.useCase.SyncUseCase
import org.welvitra.diary.core.component.Environment
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.repository.UserDAO
import utils.getRepositories

/**
 * Asks for the sync details; UserResultComposer shows the CheckSyncInfo result.
 */
object CheckSyncInfoEvent : UserEvent() {
    /**
     * A new CheckSyncInfo is built on each call, with the repositories, UserDAO, Environment and
     * Preferences all taken from the given injector; the object itself keeps no state.
     */
    override fun toUseCase(injector: DirectDI): UseCase =
        SyncUseCase.CheckSyncInfo(injector.getRepositories(), injector.instance<UserDAO>(), injector.instance<Environment>(), injector.instance<Preferences>())
}
