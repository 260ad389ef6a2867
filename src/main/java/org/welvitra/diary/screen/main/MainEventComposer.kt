/*
 * Turns the main screen's UI events into actions for the architecture pipeline. The incoming event
 * stream is published once, each branch picks out one event type from that shared stream, and all
 * branches' outputs are merged into a single action stream. Most events map one-to-one to a use
 * case or a JustResult wrapper. A SyncFinishedEvent feeds two branches: one emits SyncFinished,
 * and the other expands into a batch of scheduling use cases guarded by a flag on the view state.
 */
package org.welvitra.diary.screen.main

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.android.purchase.SubscriptionHandler
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.EventComposer
import org.welvitra.diary.base.architecture.UseCase
import org.welvitra.diary.business.Com
import org.welvitra.diary.business.InitialDataGenerator
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.UserEntity
import org.welvitra.diary.business.usecase.EnvironmentUseCase
import org.welvitra.diary.business.usecase.FeedbackUseCase
import org.welvitra.diary.business.usecase.SyncUseCase
import org.welvitra.diary.business.usecase.TodoUseCase
import org.welvitra.diary.business.user.UserDAO
import org.welvitra.diary.data.repository.Repositories
import org.welvitra.diary.data.sync.Sync
import org.welvitra.diary.utils.extensionFunction.schedulers
import org.welvitra.diary.utils.extensionFunction.toIterableObservable

/**
 * The composer reads viewState directly, so the filter on doneScheduleAfterSync sees whatever
 * value that shared object holds when each event arrives, not a copy taken at construction.
 */
class MainEventComposer(private val sync: Sync, private val preference: PreferenceInterface, private val initialDataGenerator: InitialDataGenerator, private val subscriptionHandler: SubscriptionHandler, private val repositories: Repositories, private val userDAO: UserDAO, private val userEntity: UserEntity, private val viewState: MainViewState): EventComposer<MainEvent> {
    override val composer: ObservableTransformer<MainEvent, Action>
        get() = ObservableTransformer<MainEvent, Action> {upstream ->
            upstream.publish {shared ->
                Observable.merge(arrayListOf<Observable<out Action>>(
                        shared.ofType(SyncDataRequestEvent::class.java).map {
                            // A new use case instance is built for every event, carrying the
                            // dependencies and the sync scheduler it needs.
                            SyncUseCase.SyncData(userDAO, userEntity, sync, preference, schedulers.sync, repositories)
                        },
                        shared.ofType(CheckSyncInfoEvent::class.java).map {
                            SyncUseCase.CheckSyncInfo(repositories)
                        },
                        shared.ofType(NewEntryEvent::class.java).map {
                            JustResult(ToNewEntry(it.newEntryInfo))
                        },
                        shared.ofType(SyncingEvent::class.java).map {
                            JustResult(Com.SyncStarted())
                        },
                        shared.ofType(SyncFinishedEvent::class.java).map {
                            JustResult(SyncFinished)
                        },
                        // Follow-up scheduling runs only while the view state has not yet recorded it
                        shared.ofType(SyncFinishedEvent::class.java).filter {
                            !viewState.doneScheduleAfterSync
                        }.flatMap {
                            listOf<UseCase>(
                                    FeedbackUseCase.CheckReviewRequest(preference),
                                    TodoUseCase.ScheduleTodos(repositories),
                                    EnvironmentUseCase.ScheduleReminderProcessingForNow(),
                                    JustResult(DoneScheduleAfterSync)
                            ).toIterableObservable()

                        },
                        shared.ofType(GenerateInitialDataEvent::class.java).map {
                            Com.GenerateInitialData(initialDataGenerator)
                        },
                        shared.ofType(CheckSubscriptionEvent::class.java).map {
                            CheckSubscription(subscriptionHandler)
                        }
                ))
            }
        }
}
