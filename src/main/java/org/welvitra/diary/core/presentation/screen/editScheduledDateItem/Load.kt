/*
 * Loads or prepares the scheduled calendar session shown by the edit screen and turns it into one
 * result: Success, NotFound or Error. Existing sessions are looked up by identifier. New ones are
 * built from data in one of four ways: from a base session, for a parent, as a quick item or as a
 * duplicate. For new items the code then picks an identifier, and if a repeat was chosen for a
 * session with no scheduler, it creates and saves a date scheduler first. Finally it builds the UI
 * model. Reaktive Maybe/Single chains carry all of this, and the result is exposed as a coroutine
 * Flow.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asMaybe
import com.badoo.reaktive.single.asObservable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.toSuccessOrError
import component.factory.DateSchedulerFactory

import entity.DateScheduler
import entity.Objective
import entity.ScheduledDateItem
import entity.base
import entity.getNextInstanceDate
import entity.entityData.DateSchedulerData
import entity.entityData.ScheduledDateItemData
import entity.entityData.toData
import entity.support.EntityData
import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.toConcreteDate
import entity.support.ui.UIScheduledDateItem
import entity.support.ui.toUIScheduledDateItemCalendarSession

import operation.scheduledDateItem.GetScheduledDateItemFromIdentifier
import operation.dateScheduler.SaveDateScheduler

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable

import presentation.screen.editScheduledDateItem.EditCalendarSessionConfigs
import kotlinx.coroutines.flow.Flow
import com.badoo.reaktive.coroutinesinterop.asFlow

/**
 * Use case driven entirely by configs, whose subtype selects the loading path; repositories serves
 * every read and the scheduler save.
 */
class Load(val configs: EditCalendarSessionConfigs, val repositories: Repositories) : UseCase() {
    /**
     * The Flow is a direct adaptation of the Reaktive observable, so each emission comes from
     * executeObservable.
     */
    override fun executeAsFlow(): Flow<UseCaseResult> = executeObservable().asFlow()

    /**
     * Emits exactly one result per subscription, since every branch ends in a Single converted to
     * an Observable.
     */
    fun executeObservable(): Observable<UseCaseResult> {
        return when (configs) {
            is EditCalendarSessionConfigs.Existing -> {
                // An empty lookup falls through to switchIfEmpty and yields NotFound. Errors in
                // this branch are emitted as they are, not passed through toSuccessOrError.
                GetScheduledDateItemFromIdentifier(configs.identifier, repositories, true).run()
                        .map { it.toData() }
                        .flatMapSingle { data ->
                            data.toUIScheduledDateItemCalendarSession(configs.identifier, repositories).map {
                                // The identifier from configs is reused unchanged, because the
                                // item already exists.
                                Success(data, configs.identifier, it)
                            }
                        }
                        .switchIfEmpty(singleOf(NotFound))
                        .asObservable()
            }
            is EditCalendarSessionConfigs.New -> {
                // Each New subtype produces a Maybe of ScheduledDateItemData. An empty Maybe later
                // becomes null and then NotFound.
                when (configs) {
                    is EditCalendarSessionConfigs.New.WithBase -> {
                        // The base session and its CalendarSession scheduler must both exist. A
                        // missing one fails the Single instead of completing empty, so it ends as
                        // Error, not NotFound.
                        getCalendarSessionNotNull(configs.base.storingId)
                                .flatMap { session ->
                                    repositories.dateSchedulers.getItemCast<DateScheduler.CalendarSession>(session.scheduler).asSingleOrError().flatMap { dateScheduler ->
                                        getActualDateFromSchedulingDate(configs.newItemInfo)
                                                .switchIfEmpty(singleOf(null))
                                                .map { date ->
                                                    ScheduledDateItemData.newCustomCalendarSessionOfBase(configs.base, dateScheduler, configs.newItemInfo, date, configs.newItemInfo.dateStart)
                                                }
                                    }
                                }
                                .asMaybe()
                    }
                    is EditCalendarSessionConfigs.New.ForParent -> {
                        // The date becomes null when dateStart is absent or cannot be resolved. A
                        // missing parent makes the whole branch empty, which leads to NotFound.
                        getActualDateFromSchedulingDate(configs.newItemInfo)
                                .switchIfEmpty(singleOf(null))
                                .flatMapMaybe { date ->
                                    singleFromCoroutine { repositories.getItem(configs.parent) }.notNull().map { objective ->
                                        ScheduledDateItemData.customSessionForParent(objective, objective.swatch, date, configs.newItemInfo)
                                    }
                                }
                    }
                    is EditCalendarSessionConfigs.New.Quick -> {
                        // Unlike ForParent, a missing parent entity does not end the chain:
                        // asSingleOfNullable turns it into null, so the session is still built.
                        getActualDateFromSchedulingDate(configs.newItemInfo)
                                .switchIfEmpty(singleOf(null))
                                .flatMap { date ->
                                    singleFromCoroutine { repositories.getItem(configs.newItemInfo.parentEntity) }.notNull().asSingleOfNullable().map {
                                        // The parent is cast to Objective? only to read its
                                        // swatch, which stays null when no parent was found.
                                        ScheduledDateItemData.forQuickCalendarSession(configs.newItemInfo, date, configs.newItemInfo.dateStart, (it as Objective?)?.swatch, null)
                                    }
                                }
                                .asMaybe()
                    }
                    is EditCalendarSessionConfigs.New.Duplicate -> {
                        // The copy keeps the source's data. When newItemInfo gives no start date,
                        // the source's own date is kept.
                        getCalendarSessionNotNull(configs.from.storingId)
                                .flatMap { from ->
                                    from.toData().let { data ->
                                        getActualDateFromSchedulingDate(configs.newItemInfo)
                                                .switchIfEmpty(singleOf(data.date))
                                                .map { date ->
                                                    data.copy(sessionInfo = data.sessionInfo?.let { sessionInfo ->
                                                        ScheduledDateItemSessionInfo.Derived.Persisted.Custom(sessionInfo.scheduler, sessionInfo.schedulerType, from.base)
                                                    }, date = date)
                                                }
                                    }
                                }
                                .asMaybe()
                    }
                }.asSingleOfNullable().flatMap {
                    // null here means one of the New branches completed empty.
                    if (it != null) {
                        // The identifier follows the session info. Auto kinds keep their natural
                        // keys (scheduler plus date, or base plus session). Custom kinds get a
                        // fresh id, and derived custom also keeps its base. Any other subtype
                        // throws, and that exception ends as an Error result.
                        val id = when (it.sessionInfo) {
                            is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> ScheduledDateItemIdentifier.Base.Auto((it.sessionInfo as ScheduledDateItemSessionInfo.Base.Persisted.Auto).scheduler, (it.sessionInfo as ScheduledDateItemSessionInfo.Base.Persisted.Auto).date)
                            is ScheduledDateItemSessionInfo.Base.Persisted.Custom -> {
                                // A fresh id makes the new custom session distinct from every
                                // stored item.
                                ScheduledDateItemIdentifier.Base.Custom(IdGenerator.newId())
                            }
                            is ScheduledDateItemSessionInfo.Derived.Persisted.Auto -> {
                                // Derived auto sessions are identified by their base and session,
                                // not by a generated id.
                                ScheduledDateItemIdentifier.Derived.Auto((it.sessionInfo as ScheduledDateItemSessionInfo.Derived.Persisted.Auto).base, (it.sessionInfo as ScheduledDateItemSessionInfo.Derived.Persisted.Auto).session)
                            }
                            is ScheduledDateItemSessionInfo.Derived.Persisted.Custom -> {
                                // The fresh id is paired with the base, so the duplicate stays
                                // linked to its source's base.
                                ScheduledDateItemIdentifier.Derived.Custom(IdGenerator.newId(), (it.sessionInfo as ScheduledDateItemSessionInfo.Derived.Persisted.Custom).base)
                            }
                            // A session with no info becomes a standalone base custom session. The
                            // repeat step below may still attach a scheduler to it.
                            null -> ScheduledDateItemIdentifier.Base.Custom(IdGenerator.newId())
                            else -> throw IllegalArgumentException()
                        }

                        (configs.newItemInfo.repeat?.let { repeat ->
                            if (it.sessionInfo == null) {
                                // repeat chosen for a session without a scheduler: create and save one
                                repeat.getNextInstanceDate(
                                                it.date
                                                        ?: DateTimeDate(),
                                                repositories,
                                                (it.date
                                                        ?: DateTimeDate()))
                                        .switchIfEmpty(singleOf(DateTimeDate.today()))
                                        .flatMap { nextInstanceDate ->
                                            // session entity the date scheduler is built from
                                            val entity = it.toEntity(id.storingId, repositories) as ScheduledDateItem.CalendarSession
                                            //dateScheduler
                                            singleOf(DateSchedulerFactory.fromData(DateSchedulerData.forCalendarSession(entity, repeat, nextInstanceDate) as EntityData, DateSchedulerFactory.idForCalendarSession(id.storingId), repositories.shouldEncrypt))
                                                    .flatMap { dateScheduler ->
                                                        //save date scheduler
                                                        SaveDateScheduler(dateScheduler, repositories).run().map { dateScheduler }
                                                    }
                                        }
                                        .map { dateScheduler ->
                                            //data for session
                                            it.copy(sessionInfo = ScheduledDateItemSessionInfo.Base.Persisted.Custom(dateScheduler.id, dateScheduler.type))
                                        }
                            } else singleOf(it)
                        } ?: singleOf(it))
                                .flatMap { data ->
                                    data.toUIScheduledDateItemCalendarSession(id, repositories).map { ui ->
                                        Success(data, id, ui) as SuccessResult
                                    }
                                }
                    } else singleOf(NotFound)
                }.toSuccessOrError({ it }, ::Error)
            }
        }

    }

    /**
     * Resolves the scheduling start of newItemInfo to a concrete date. Completes empty when
     * dateStart is null or when toConcreteDate returns null. Callers turn that empty result into
     * null or a fallback date.
     */
    fun getActualDateFromSchedulingDate(newItemInfo: NewItemInfo): Maybe<DateTimeDate> {
        // maybeOfNotNull skips the conversion entirely when there is no start date.
        return maybeOfNotNull(newItemInfo.dateStart).flatMap {
            // toConcreteDate is called with only repositories, so it resolves the date without any
            // other context.
            singleFromCoroutine { it.toConcreteDate(null, null, repositories, null) }.notNull()
        }
    }

    /**
     * Reads a stored item as a CalendarSession. The item is looked up by storingId, and a missing
     * item becomes a failing Single.
     */
    private fun getCalendarSessionNotNull(id: String): Single<ScheduledDateItem.CalendarSession> =
            repositories.scheduledDateItems.getItemCast<ScheduledDateItem.CalendarSession>(id).asSingleOrError()

    /**
     * Wraps any throwable raised in the New branch; toSuccessOrError creates it through ::Error.
     */
    class Error(error: Throwable): ErrorResult(error)
    /**
     * Counts as a success result, so the screen can tell "nothing to edit" apart from a failure.
     */
    object NotFound: SuccessResult
    /**
     * Carries the session data, the identifier it will be stored under, and the UI model built
     * from the same data and identifier.
     */
    class Success(val data: ScheduledDateItemData, val identifier: ScheduledDateItemIdentifier, val ui: UIScheduledDateItem.CalendarSession): SuccessResult
}
