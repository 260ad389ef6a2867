/*
 * Gives each DashboardPanelType subtype a fixed integer code from 0 to 23 and builds the
 * serializable wrapper from it. toSerializable chooses a branch by the runtime subtype and gets
 * its number from the KClass lookup. The instance form of getIntValue passes its own runtime class
 * to that same lookup. These numbers are the stored format that toDashboardPanelType decodes, so
 * renumbering an entry changes what already-saved codes decode to. The JvmName annotation fixes
 * the class name that Java callers see for these top-level functions.
 */
@file:JvmName("DashboardPanelTypeSerializableKt")

package serializable

import component.dashboard.DashboardPanelType
import kotlin.reflect.KClass

/**
 * Encodes a panel type as its wrapper. For example, a Shortcuts value becomes
 * DashboardPanelTypeSerializable(4).
 */
fun DashboardPanelType.toSerializable(): DashboardPanelTypeSerializable {
    // The when is used as a returned expression with no else branch, so it must cover every
    // subtype. Adding a subtype therefore means adding a branch here, in the KClass table and in
    // toDashboardPanelType.
    return when (this) {
        is DashboardPanelType.Goals -> DashboardPanelTypeSerializable(
            DashboardPanelType.Goals::class.getIntValue()
        )
        is DashboardPanelType.Tasks -> DashboardPanelTypeSerializable(
            DashboardPanelType.Tasks::class.getIntValue()
        )
        is DashboardPanelType.KPIs -> DashboardPanelTypeSerializable(
            DashboardPanelType.KPIs::class.getIntValue()
        )
        is DashboardPanelType.PinnedItems -> {
            DashboardPanelTypeSerializable(DashboardPanelType.PinnedItems::class.getIntValue())
        }
        is DashboardPanelType.Shortcuts -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Shortcuts::class.getIntValue())
        }
        is DashboardPanelType.DeviceRecentPhotos -> {
            DashboardPanelTypeSerializable(DashboardPanelType.DeviceRecentPhotos::class.getIntValue())
        }
        is DashboardPanelType.Habits -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Habits::class.getIntValue())
        }
        is DashboardPanelType.Trackers -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Trackers::class.getIntValue())
        }
        is DashboardPanelType.Notes -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Notes::class.getIntValue())
        }
        is DashboardPanelType.People -> {
            DashboardPanelTypeSerializable(DashboardPanelType.People::class.getIntValue())
        }
        is DashboardPanelType.Areas -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Areas::class.getIntValue())
        }
        is DashboardPanelType.Projects -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Projects::class.getIntValue())
        }
        is DashboardPanelType.Activities -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Activities::class.getIntValue())
        }
        is DashboardPanelType.Calendar -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Calendar::class.getIntValue())
        }
        is DashboardPanelType.ObjectiveCalendar -> {
            DashboardPanelTypeSerializable(DashboardPanelType.ObjectiveCalendar::class.getIntValue())
        }
        is DashboardPanelType.UpcomingCalendarSessions -> {
            DashboardPanelTypeSerializable(DashboardPanelType.UpcomingCalendarSessions::class.getIntValue())
        }
        is DashboardPanelType.Gallery -> {
            DashboardPanelTypeSerializable(DashboardPanelType.Gallery::class.getIntValue())
        }
        is DashboardPanelType.ChildOrganizers -> {
            DashboardPanelTypeSerializable(DashboardPanelType.ChildOrganizers::class.getIntValue())
        }
        is DashboardPanelType.TodayHabits ->
            DashboardPanelTypeSerializable(DashboardPanelType.TodayHabits::class.getIntValue())
        is DashboardPanelType.Templates ->
            DashboardPanelTypeSerializable(DashboardPanelType.Templates::class.getIntValue())
        is DashboardPanelType.Files ->
            DashboardPanelTypeSerializable(DashboardPanelType.Files::class.getIntValue())
        is DashboardPanelType.Chart ->
            DashboardPanelTypeSerializable(DashboardPanelType.Chart::class.getIntValue())
        is DashboardPanelType.Backlog ->
            DashboardPanelTypeSerializable(DashboardPanelType.Backlog::class.getIntValue())
        is DashboardPanelType.Collection ->
            DashboardPanelTypeSerializable(DashboardPanelType.Collection::class.getIntValue())
    }
}

/**
 * Looks up the exact runtime class of the receiver. For example, a Habits value gives 6.
 */
fun DashboardPanelType.getIntValue() = this::class.getIntValue()

/**
 * Matches by KClass equality, so only the exact classes listed here get a number. Any other class,
 * including DashboardPanelType::class itself, reaches the else branch and throws
 * IllegalArgumentException without a message.
 */
fun <T : DashboardPanelType> KClass<T>.getIntValue(): Int {
    return when (this) {
        // The codes run without gaps from 0 to 23, and each appears only once.
        // toDashboardPanelType accepts exactly this set.
        DashboardPanelType.Goals::class -> 0
        DashboardPanelType.Tasks::class -> 1
        DashboardPanelType.KPIs::class -> 2
        DashboardPanelType.PinnedItems::class -> 3
        DashboardPanelType.Shortcuts::class -> 4
        DashboardPanelType.DeviceRecentPhotos::class -> 5
        DashboardPanelType.Habits::class -> 6
        DashboardPanelType.Trackers::class -> 7
        DashboardPanelType.Notes::class -> 8
        DashboardPanelType.People::class -> 9
        DashboardPanelType.Areas::class -> 10
        DashboardPanelType.Projects::class -> 11
        DashboardPanelType.Activities::class -> 12
        DashboardPanelType.Calendar::class -> 13
        DashboardPanelType.ObjectiveCalendar::class -> 14
        DashboardPanelType.UpcomingCalendarSessions::class -> 15
        DashboardPanelType.Gallery::class -> 16
        DashboardPanelType.ChildOrganizers::class -> 17
        DashboardPanelType.TodayHabits::class -> 18
        DashboardPanelType.Templates::class -> 19
        DashboardPanelType.Files::class -> 20
        DashboardPanelType.Chart::class -> 21
        DashboardPanelType.Backlog::class -> 22
        // Collection holds the highest code, 23, so the first code the table lacks is 24.
        DashboardPanelType.Collection::class -> 23
        else -> throw IllegalArgumentException()
    }
}
