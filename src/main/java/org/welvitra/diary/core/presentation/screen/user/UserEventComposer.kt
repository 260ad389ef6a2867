package org.welvitra.diary.core.presentation.screen.user

import component.backend.Backend
import org.welvitra.diary.appcore.component.sync.BackgroundSyncScheduler
import org.welvitra.diary.core.component.FeedbackUtils
import org.welvitra.diary.core.component.IdTokenStorage
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.ProcessKeeper
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.welvitra.diary.core.component.subscription.AppStore
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.firebase.Firebase
import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.di.DirectDI

/**
 * EventComposer for UserEvent, with every collaborator passed in through the constructor.
 * getLocalDatabase is a function from a String to a LocalDatabase, so which database is used
 * depends on the String supplied when it is called, not on anything fixed at construction.
 */
class UserEventComposer(
        val injector: DirectDI,
        val repositories: Repositories,
        val notificationScheduler: NotificationScheduler,
        val preferences: Preferences,
        val userDAO: UserDAO,
        val firebase: Firebase,
        val processKeeper: ProcessKeeper,
        val viewState: UserViewState,
        val firebaseAuth: FirebaseAuth,
        val idTokenStorage: IdTokenStorage,
        val feedbackUtils: FeedbackUtils,
        val backgroundSyncScheduler: BackgroundSyncScheduler,
        val appStore: AppStore,
        val backend: Backend,
        val getLocalDatabase: (String) -> LocalDatabase
) : EventComposer<UserEvent>
