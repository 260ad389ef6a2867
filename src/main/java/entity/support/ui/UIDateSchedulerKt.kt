/*
 * Turns a DateScheduler into its UI form by resolving all of its linked data through the
 * repositories at once. toUIDateScheduler starts one Single per piece of related data and zips
 * them. It then picks the UI variant that matches the scheduler's subtype, so data that subtype
 * does not use comes through as null or empty. The typed wrappers call it and cast the result,
 * which holds because each subtype maps to the UI class of the same name. Base and derived
 * repeating sessions get their own converters so they fit into the zip as Singles.
 */
package entity.support.ui

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip
import entity.DateScheduler
import entity.objectiveOrNull
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.Item
import entity.ui.toUI
import entity.support.toItem
import entity.support.toUI
import entity.support.toUIItem
import entity.support.toValidUIItem
import kotlin.collections.emptyList
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.DayThemeInfoModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapSingleEach
import org.welvitra.diary.core.extensionFunction.orSingleOfNull

/**
 * Narrows the result of toUIDateScheduler; a Reminder always takes the Reminder branch there, so
 * the cast holds.
 */
fun DateScheduler.Reminder.toUIDateSchedulerReminder(repositories: Repositories, detailed: Boolean = false): Single<UIDateScheduler.Reminder> {
    return toUIDateScheduler(repositories, detailed).map { it as UIDateScheduler.Reminder }
}

/**
 * Same narrowing for any calendar session, internal or Google Calendar.
 */
fun DateScheduler.CalendarSession.toUIDateSchedulerCalendarSession(repositories: Repositories, detailed: Boolean = false): Single<UIDateScheduler.CalendarSession> {
    return toUIDateScheduler(repositories, detailed).map { it as UIDateScheduler.CalendarSession }
}

/**
 * Same narrowing for internal sessions only.
 */
fun DateScheduler.CalendarSession.Internal.toUIDateSchedulerCalendarSessionInternal(repositories: Repositories, detailed: Boolean = false): Single<UIDateScheduler.CalendarSession.Internal> {
    return toUIDateScheduler(repositories, detailed).map { it as UIDateScheduler.CalendarSession.Internal }
}

/**
 * The base session of a repeating internal scheduler as shown: CalendarSessionInfo.toUI always builds a
 * UICalendarSessionInfo.Repeat.Base for it, so the cast holds.
 */
fun CalendarSessionInfo.Repeat.Base.toUIBase(repositories: Repositories): Single<UICalendarSessionInfo.Repeat.Base> =
        singleFromCoroutine { toUI(repositories) as UICalendarSessionInfo.Repeat.Base }

/**
 * A derived session as shown; the cast holds as for toUIBase.
 */
fun CalendarSessionInfo.Repeat.Derived.toUIDerived(repositories: Repositories): Single<UICalendarSessionInfo.Repeat.Derived> =
        singleFromCoroutine { toUI(repositories) as UICalendarSessionInfo.Repeat.Derived }

fun DateScheduler.toUIDateScheduler(repositories: Repositories, detailed: Boolean = true): Single<UIDateScheduler> {
    // The ten sources map by position to the lambda's ten parameters, so adding or reordering one
    // means changing both lists. Reminder-only, day-theme-only and internal-only sources give null
    // for other subtypes. Organizers give an empty list, and the default block gives null, for
    // anything but a Google Calendar session or when its defaultBlock is null. A missing objective
    // item reaches the lambda as null.
    return zip(
            orSingleOfNull(singleFromCoroutine { repeat?.toUI(repositories) }),
            orSingleOfNull((this as? DateScheduler.Reminder)?.timeOfDay?.let { singleFromCoroutine { it.toUI(repositories) } }),
            orSingleOfNull((this as? DateScheduler.Reminder)?.item?.let { singleFromCoroutine { it.toUI(repositories) } }),
            orSingleOfNull(singleFromCoroutine { (this@toUIDateScheduler as? DateScheduler.DayTheme)?.dayTheme?.toItem(DayThemeInfoModel)?.toUI(repositories) }),
            orSingleOfNull((this as? DateScheduler.CalendarSession.Internal)?.baseSession?.toUIBase(repositories)),
            orSingleOfNull((this as? DateScheduler.CalendarSession.Internal)?.derivedSessions?.flatMapSingleEach { it.toUIDerived(repositories) }),
            singleFromCoroutine { state.toUI(repositories) },
            singleFromCoroutine { repositories.getItem(this@toUIDateScheduler.objectiveOrNull) }.notNull().asSingleOfNullable(),
            if (this !is DateScheduler.CalendarSession.GoogleCalendar) singleOf(listOf()) else singleFromCoroutine { organizers.toUIItems(repositories) },
            if (this is DateScheduler.CalendarSession.GoogleCalendar && defaultBlock != null) singleFromCoroutine { Item(DayBlockInfoModel, defaultBlock).toValidUIItem(repositories) }.notNull().asSingleOfNullable() else singleOf(null)
    ) { repeat, timeOfDay, item, dayTheme, baseSessionUI, derivedSessionsUI, stateUI, objective, uiOrganizers, defaultBlock ->
        when (this) {
            is DateScheduler.Reminder -> UIDateScheduler.Reminder(this, order, repeat, stateUI, item!!, reminderTimes, timeOfDay
                    ?: UITimeOfDay.allDay())
            is DateScheduler.CalendarSession.Internal -> {
                // An internal session must have a base session, or the !! throws. Missing derived
                // sessions become an empty list, and the objective is shown as a UI item when
                // found.
                UIDateScheduler.CalendarSession.Internal(this, order, stateUI, repeat, objective?.let { it.toUIItem() }, baseSessionUI!!, derivedSessionsUI
                        ?: emptyList())
            }
            is DateScheduler.CalendarSession.GoogleCalendar -> {
                // Google Calendar sessions take no repeat; their calendar fields are copied as
                // they are, with organizers and the default block from the zip.
                UIDateScheduler.CalendarSession.GoogleCalendar(this, order, stateUI, title, calendarId, calendarDescription, calendarAccessRole, calendarIsDeleted, calendarIsPrimary, sync, swatch, uiOrganizers, defaultBlock)
            }
            is DateScheduler.DayTheme -> UIDateScheduler.DayTheme(this, order, stateUI, repeat, dayTheme!!)
        }
    }
}
