/*
 * Wraps a dashboard panel type as a single integer code so it can be turned into JSON text and
 * back. The code is meant to come from toSerializable, which reads the numeric table in the
 * companion Kotlin file. toDashboardPanelType reads that same table in reverse, so encoding and
 * decoding stay in step only while the table is unchanged. Decoding a code that the table does not
 * contain throws instead of falling back to a default.
 */
package serializable

import component.dashboard.DashboardPanelType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * The annotation makes kotlinx.serialization generate the serializer() that stringify passes to
 * the shared JSON component, with the single type field as the stored value.
 */
@Serializable
data class DashboardPanelTypeSerializable(
    val type: Int
) {
    /**
     * The result holds only the numeric code, so reading it back requires the same
     * number-to-subtype table used here.
     */
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    /**
     * Each branch compares type with the number that KClass.getIntValue gives that subtype and
     * returns the matching DashboardPanelType value. For example, a stored 13 matches Calendar and
     * 23 matches Collection. The branches are tried from top to bottom, and because every code in
     * the table is distinct, at most one can match.
     */
    fun toDashboardPanelType(): DashboardPanelType {
        return when (type) {
            DashboardPanelType.Goals::class.getIntValue() -> {
                DashboardPanelType.Goals
            }
            DashboardPanelType.Tasks::class.getIntValue() -> {
                DashboardPanelType.Tasks
            }
            DashboardPanelType.KPIs::class.getIntValue() -> {
                DashboardPanelType.KPIs
            }
            DashboardPanelType.PinnedItems::class.getIntValue() -> {
                DashboardPanelType.PinnedItems
            }
            DashboardPanelType.Shortcuts::class.getIntValue() -> {
                DashboardPanelType.Shortcuts
            }
            DashboardPanelType.DeviceRecentPhotos::class.getIntValue() -> {
                DashboardPanelType.DeviceRecentPhotos
            }
            DashboardPanelType.Habits::class.getIntValue() -> {
                DashboardPanelType.Habits
            }
            DashboardPanelType.Trackers::class.getIntValue() -> {
                DashboardPanelType.Trackers
            }
            DashboardPanelType.Notes::class.getIntValue() -> {
                DashboardPanelType.Notes
            }
            DashboardPanelType.People::class.getIntValue() -> {
                DashboardPanelType.People
            }
            DashboardPanelType.Areas::class.getIntValue() -> {
                DashboardPanelType.Areas
            }
            DashboardPanelType.Projects::class.getIntValue() -> {
                DashboardPanelType.Projects
            }
            DashboardPanelType.Activities::class.getIntValue() -> {
                DashboardPanelType.Activities
            }
            DashboardPanelType.Calendar::class.getIntValue() -> {
                DashboardPanelType.Calendar
            }
            DashboardPanelType.ObjectiveCalendar::class.getIntValue() -> {
                DashboardPanelType.ObjectiveCalendar
            }
            DashboardPanelType.UpcomingCalendarSessions::class.getIntValue() -> {
                DashboardPanelType.UpcomingCalendarSessions
            }
            DashboardPanelType.Gallery::class.getIntValue() -> {
                DashboardPanelType.Gallery
            }
            DashboardPanelType.ChildOrganizers::class.getIntValue() -> {
                DashboardPanelType.ChildOrganizers
            }
            DashboardPanelType.TodayHabits::class.getIntValue() -> {
                DashboardPanelType.TodayHabits
            }
            DashboardPanelType.Templates::class.getIntValue() -> {
                DashboardPanelType.Templates
            }
            DashboardPanelType.Files::class.getIntValue() -> {
                DashboardPanelType.Files
            }
            DashboardPanelType.Chart::class.getIntValue() -> {
                DashboardPanelType.Chart
            }
            DashboardPanelType.Backlog::class.getIntValue() -> {
                DashboardPanelType.Backlog
            }
            DashboardPanelType.Collection::class.getIntValue() -> {
                DashboardPanelType.Collection
            }
            else -> {
                // Any code the table lacks, such as -1 or 24, ends up here, and the message
                // carries the bad code so the failing input can be seen.
                throw IllegalArgumentException("DashboardPanelTypeSerializable toDashboardPanelType with type $type")
            }
        }
    }
}
