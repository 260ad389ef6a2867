/*
 * Finds the scheduled date item for an identifier. It looks first in the stored items and, when
 * allowed, falls back to building an anticipated item from the date scheduler that would produce
 * it. The run method builds the stored lookup and the anticipated fallback as two Maybes and joins
 * them, so the fallback is used only when storage yields nothing. A derived identifier is handled
 * by a nested instance that resolves its base identifier first. The base item's date then feeds
 * the derived session's date calculation.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOfEmpty
import com.badoo.reaktive.maybe.maybeOfNotNull
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.map

import component.factory.ScheduledDateItemFactory

import entity.objectiveOrNull
import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.ScheduledDateItemSessionInfo
import entity.support.dateScheduler.baseSessionInfoOrNull
import entity.support.dateScheduler.dateOrNull
import entity.support.dateScheduler.derivedCalendarSessionsOrNull

import operation.dateScheduler.GetDerivedCalendarSessionDate

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getDateSchedulers
import org.welvitra.diary.core.operation.Operation

import utils.toSchedulingDate

/**
 * createAnticipatedIfNeeded is passed unchanged to the nested instance that resolves a derived
 * identifier's base, so setting it to false turns off anticipation at every level of the chain.
 */
class GetScheduledDateItemFromIdentifier(
        val identifier: ScheduledDateItemIdentifier,
        val repositories: Repositories,
        val createAnticipatedIfNeeded: Boolean = true
) : Operation {

    /**
     * The filter runs after the stored-or-anticipated choice, so a stored item in the Dismissed
     * state gives an empty result rather than falling back to an anticipated item.
     */
    fun runIgnoreDismissedItems(): Maybe<ScheduledDateItem> {
        return run().filter { it.state != CalendarItemState.Dismissed }
    }

    /**
     * Emits at most one item, and a stored item always takes precedence. When nothing is stored,
     * custom identifiers, or any identifier while createAnticipatedIfNeeded is false, complete
     * empty. A Base.Auto identifier is anticipated only if its scheduler is found. A Derived.Auto
     * identifier is anticipated only if its base resolves to a CalendarSession.
     */
    fun run(): Maybe<ScheduledDateItem> {
        //Try to get from Database first
        val fromDatabase = repositories.scheduledDateItems.getItem(identifier.storingId)

        //If not in the database: custom items give nothing, auto items are calculated from their scheduler when allowed
        val anticipated: Maybe<ScheduledDateItem> = if (!createAnticipatedIfNeeded) maybeOfEmpty() else when (identifier) {
            is ScheduledDateItemIdentifier.Base.Custom -> maybeOfEmpty()
            is ScheduledDateItemIdentifier.Derived.Custom -> maybeOfEmpty()
            is ScheduledDateItemIdentifier.Base.Auto -> repositories.getDateSchedulers(identifier.scheduler).map { scheduler ->
                ScheduledDateItemFactory.fromData(
                        ScheduledDateItemData.forSchedulingInfoBase(
                                scheduledDateId = ScheduledDateItemSessionInfo.Base.Anticipated(identifier.scheduler, scheduler.type, identifier.date),
                                dateScheduler = scheduler,
                                base = scheduler.baseSessionInfoOrNull,
                                date = identifier.date,
                                schedulingDate = identifier.date.toSchedulingDate(),
                                objective = scheduler.objectiveOrNull
                        ),
                        null,
                        repositories.shouldEncrypt
                )
            }
            //Derived: resolve the base item, then find the matching derived session in its scheduler
            is ScheduledDateItemIdentifier.Derived.Auto -> GetScheduledDateItemFromIdentifier(identifier.base, repositories, createAnticipatedIfNeeded).run().filter { it is ScheduledDateItem.CalendarSession }.map { it as ScheduledDateItem.CalendarSession }.flatMap { baseDerivedItem ->
                repositories.dateSchedulers.getItem(baseDerivedItem.scheduler).flatMap { scheduler ->
                    val rightSession = scheduler.derivedCalendarSessionsOrNull?.find { it.id == identifier.session }
                    // Only a session whose id equals identifier.session and which is a
                    // CalendarSessionInfo.Repeat.Derived is used, and any other case completes
                    // empty. Building the item assumes three things about the base item: its
                    // sessionInfo is non-null, that sessionInfo has a date, and its identifier is
                    // a ScheduledDateItemIdentifier.Base. If any of these fails, the !! or the
                    // cast throws instead of completing empty.
                    maybeOfNotNull(rightSession).filter { it is CalendarSessionInfo.Repeat.Derived }.map { it as CalendarSessionInfo.Repeat.Derived }.flatMapSingle { sessionInfo ->
                        GetDerivedCalendarSessionDate(sessionInfo, baseDerivedItem.sessionInfo!!.dateOrNull!!, repositories, repositories.preferences).run().map { date ->
                            ScheduledDateItemFactory.fromData(
                                    ScheduledDateItemData.forSchedulingInfoDerived(
                                            scheduledDateId = ScheduledDateItemSessionInfo.Derived.Anticipated(
                                                    scheduler = scheduler.id,
                                                    type = baseDerivedItem.itemType,
                                                    base = baseDerivedItem.identifier as ScheduledDateItemIdentifier.Base,
                                                    session = identifier.session
                                            ),
                                            itemSchedulingInfo = sessionInfo,
                                            date = date,
                                            schedulingDate = date.toSchedulingDate(),
                                            objective = scheduler.objectiveOrNull
                                    ),
                                    null,
                                    repositories.shouldEncrypt
                            )

                        }
                    }
                }
            }
        }

        //Empty if neither the database nor the scheduler yields the item
        return fromDatabase.switchIfEmpty(anticipated)
    }
}
