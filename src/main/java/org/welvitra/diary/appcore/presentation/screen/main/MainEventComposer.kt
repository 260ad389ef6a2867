package org.welvitra.diary.appcore.presentation.screen.main

import io.objectbox.BoxStore
import io.reactivex.Maybe
import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EntityUseCase
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.business.useCase.FeedbackUseCase
import org.welvitra.diary.appcore.business.useCase.PurchaseUseCase
import org.welvitra.diary.appcore.business.useCase.SyncUseCase
import org.welvitra.diary.appcore.business.useCase.TodoSectionUseCase
import org.welvitra.diary.appcore.business.useCase.TodoUseCase
import org.welvitra.diary.appcore.business.useCase.UserUseCase
import org.welvitra.diary.appcore.component.Connectivity
import org.welvitra.diary.appcore.component.Environment
import org.welvitra.diary.appcore.component.FeedbackUtils
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.component.ReminderScheduler
import org.welvitra.diary.appcore.component.Schedulers
import org.welvitra.diary.appcore.component.StringResource
import org.welvitra.diary.appcore.component.SwatchExtractor
import org.welvitra.diary.appcore.component.subscription.SubscriptionHandler
import org.welvitra.diary.appcore.component.sync.InitialDataGenerator
import org.welvitra.diary.appcore.component.sync.JobScheduler
import org.welvitra.diary.appcore.component.sync.Sync
import org.welvitra.diary.appcore.component.sync.UserEntity
import org.welvitra.diary.appcore.data.photo.PhotoStorage
import org.welvitra.diary.appcore.data.removeAdsChallenge.OldRemoveAdsChallengeDAO
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.userInfo.UserDAO
import org.welvitra.diary.appcore.data.userInfo.UserInfoFB
import org.welvitra.diary.appcore.extensionFunction.toIterableObservable

/**
 * Holds the repositories, storage, scheduling and platform helpers that the use cases need.
 * getPassphrase is handed only to the sync-latest use case, which gets a user's passphrase through
 * it as a Maybe.
 */
class MainEventComposer(
        private val sync: Sync,
        private val preference: PreferenceEditor,
        private val initialDataGenerator: InitialDataGenerator,
        private val subscriptionHandler: SubscriptionHandler,
        private val repositories: Repositories,
        private val photoStorage: PhotoStorage,
        private val userDAO: UserDAO,
        private val oldRemoveAdsChallengeDAO: OldRemoveAdsChallengeDAO,
        private val userEntity: UserEntity,
        private val viewState: MainViewState,
        private val feedbackUtils: FeedbackUtils,
        val connectivity: Connectivity,
        val boxStore: BoxStore,
        val environment: Environment,
        val jobScheduler: JobScheduler,
        val schedulers: Schedulers,
        val stringResource: StringResource,
        val reminderScheduler: ReminderScheduler,
        val swatchExtractor: SwatchExtractor,
        val getPassphrase: (UserInfoFB) -> Maybe<String>
): BaseEventComposer<MainEvent>() {
    /**
     * Builds one stream per handled event type. An event type absent from this list produces no
     * action, and one type may appear in several entries.
     */
    override fun toActionObservable(events: Observable<MainEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(SyncDataRequestEvent::class.java).map {
                    // A new use case object is built for every request event, so none of its state
                    // carries over between requests.
                    SyncUseCase.SyncLatestOrSyncAllIfNeededData(userDAO, userEntity, sync, preference, schedulers.sync, repositories, photoStorage, environment, connectivity, getPassphrase)
                },


                events.ofType(SyncAllDataRequestEvent::class.java).map {
                    // Forces the full-sync use case, whereas the request event above goes through
                    // the use case that picks latest or all.
                    SyncUseCase.SyncAll(sync, userDAO, schedulers.sync, repositories, environment, preference)
                },

                events.ofType(CheckSyncInfoEvent::class.java).map {
                    SyncUseCase.CheckSyncInfo(repositories, userDAO, environment)
                },

                events.ofType(NewEntryEvent::class.java).map(NewEntryMapper),

                events.ofType(SyncFinishedEvent::class.java).map(SyncFinishedMapper),

                events.ofType(SyncFinishedEvent::class.java).filter {
                    // Read as each SyncFinishedEvent arrives. Once the flag is true, later sync
                    // completions only produce the SyncFinished result from the entry above.
                    !viewState.doneScheduleAfterSync
                }.flatMap {
                    listOf(
                            FeedbackUseCase.CheckReviewRequest(preference),
                            TodoUseCase.ScheduleTodosAndReminders(
                                    repositories,
                                    reminderScheduler,
                                    userDAO,
                                    repositories
                            ),
                            EnvironmentUseCase.ScheduleReminderProcessingForNow(jobScheduler),
                            JustResult(DoneScheduleAfterSync)
                    ).toIterableObservable()
                },

                events.ofType(GenerateInitialDataEvent::class.java).map {
                    EntityUseCase.GenerateInitialData(initialDataGenerator)
                },

                events.ofType(CheckSubscriptionEvent::class.java).map {
                    PurchaseUseCase.CheckAndUpdateSubscription(subscriptionHandler, preference, userDAO)
                },
                events.ofType(ReportBugEvent::class.java).map {
                    // Carries the event's text and error message unchanged into the feedback use
                    // case.
                    FeedbackUseCase.SendFeedback(preference, it.text, feedbackUtils, it.errorMessage)
                },
                events.ofType(NotifyDataMigratingEvent::class.java).filter {
                    // Checked per event, so migration notices raised while no sync is running are
                    // dropped and never reach the view.
                    sync.isOnSync()
                }.map(NotifyDataMigratingMapper),


                events.ofType(CheckShouldPromptFacebookGroupAndDesktopVersionEvent::class.java).flatMapIterable {
                    // Each event fans out into both prompt checks, emitted in list order as two
                    // separate actions.
                    listOf(
                            UserUseCase.CheckShouldPromptUserToJoinTheFacebookGroup(preference),
                            UserUseCase.CheckShouldPromptUserGetTheDesktopApp(preference)
                    )
                },

                events.ofType(UndoConsumeTodoSectionEvent::class.java).map {
                    TodoSectionUseCase.UndoConsumed(it.todoSection, repositories)
                }

        )
    }
}
