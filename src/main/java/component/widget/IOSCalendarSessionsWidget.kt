/*
 * Builds, caches and reloads the data for an iOS widget that lists calendar sessions. refreshData
 * computes a day plan, keeps the sessions due that day (optionally narrowed to one organizer), and
 * stores the serialized model in preferences under a key derived from that organizer. loadAsync
 * reads the same key back, so both sides must derive it from the same organizer id. preview
 * supplies fixed sample content, and empty gives a blank model dated today.
 */
package component.widget

import entity.Organizer
import entity.support.Item
import entity.support.ScheduledItemIdentifier
import entity.support.ui.filterByContainer
import entity.support.ui.allTodayOnDueSessions
import entity.toItem
import operation.scheduler.GetDayPlan
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.app.AppCoordinator
import serializable.IOSCalendarSessionsWidgetSerializable
import serializable.ItemSerializable
import serializable.toSerializable
import utils.getPreferences
import utils.tryOrNull

/**
 * date is the day the sessions belong to. It can be tomorrow when refreshData found nothing due
 * today.
 */
data class IOSCalendarSessionsWidget(
    val date: DateTimeDate,
    val container: IOSWidgetEntity?,
    val themes: List<IOSWidgetEntity>,
    val sessions: List<IOSWidgetCalendarSession>
) {
    companion object {
        private val KEY = "IOSCalendarSessionsWidget"
        /**
         * There is one cache entry per organizer. Null gives the bare key; otherwise the id
         * follows a hyphen, so an organizer with id abc is stored under
         * IOSCalendarSessionsWidget-abc.
         */
        private fun getKey(container: Item<Organizer>?): String {
            if (container == null) return KEY
            else return "$KEY-${container.id}"
        }

        /**
         * Overwrites the cached entry on every call. When today has no due sessions, it plans
         * tomorrow instead and stores that model even if tomorrow's list is also empty.
         */
        suspend fun refreshData(container: Organizer?, repositories: Repositories) {
            val date = DateTimeDate()
            val plan = GetDayPlan(repositories).runForDate(date)
            val calendarSessions = plan.calendar.allTodayOnDueSessions.filterByContainer(container?.toItem())
            if (calendarSessions.isNotEmpty()) {
                // Themes come from the whole day plan and are not narrowed to the container.
                val themes = plan.structure.themes.map { it.toIOSWidgetEntity() }
                val sessions = calendarSessions.map { it.toIOSWidgetCalendarSession() }
                val containerEntity = container?.toIOSWidgetEntity()
                val model = IOSCalendarSessionsWidget(date, containerEntity, themes, sessions)
                repositories.preferences.setString(getKey(container?.toItem()), model.toSerializable().stringify())
            } else {
                // Nothing left for today, show tomorrow's sessions instead
                val date = DateTimeDate.tomorrow()
                // This runs a second, separate day plan for tomorrow's date, and its result
                // replaces the one computed for today.
                val plan = GetDayPlan(repositories).runForDate(date)
                val themes = plan.structure.themes.map { it.toIOSWidgetEntity() }
                val sessions = plan.calendar.allTodayOnDueSessions.filterByContainer(container?.toItem())
                    .map { it.toIOSWidgetCalendarSession() }
                val containerEntity = container?.toIOSWidgetEntity()
                val model = IOSCalendarSessionsWidget(date, containerEntity, themes, sessions)
                repositories.preferences.setString(getKey(container?.toItem()), model.toSerializable().stringify())
            }
        }

        fun empty(): IOSCalendarSessionsWidget = IOSCalendarSessionsWidget(DateTimeDate(), null, listOf(), listOf())

        /**
         * Reads preferences synchronously and then calls onCompleted. container should be a
         * serialized ItemSerializable. A string that fails to parse is treated as no container, so
         * the unfiltered key is read instead.
         */
        fun loadAsync(container: String?, onCompleted: (IOSCalendarSessionsWidget?) -> Unit) {
            val preferences = getPreferences(AppCoordinator.getAppScopeKodein())
            val containerEntity = container?.let { tryOrNull { ItemSerializable.serializer().parse(it) } }?.toItem<Organizer>()
            val json = preferences.getString(getKey(containerEntity), null)
            // Missing or unparsable JSON passes null to onCompleted instead of raising an
            // exception.
            val model = json?.let { tryOrNull { IOSCalendarSessionsWidgetSerializable.serializer().parse(json).toIOSCalendarSessionsWidget() } }
            onCompleted(model)
        }

        /**
         * Fixed sample content with today's date and the default theme. No repositories are read,
         * so it can be shown before any data exists.
         */
        fun preview(): IOSCalendarSessionsWidget {
            val sessions = listOf<IOSWidgetCalendarSession>(
                IOSWidgetCalendarSession(
                    title = "Buy something for dinner",
                    swatch = Color.blue.toSwatch(),
                    describeTime = "7:00 AM",
                    isExactTime = true,
                    scheduledDateItem = ScheduledItemIdentifier.Custom("Buy something for dinner")
                ),
                IOSWidgetCalendarSession(
                    title = "Dog walk",
                    swatch = Color.blue.toSwatch(),
                    describeTime = "8:00 AM",
                    isExactTime = true,
                    scheduledDateItem = ScheduledItemIdentifier.Custom("Dog walk")
                ),
                IOSWidgetCalendarSession(
                    title = "Prepare for the party",
                    swatch = Color.blue.toSwatch(),
                    describeTime = "7:00 AM",
                    isExactTime = true,
                    scheduledDateItem = ScheduledItemIdentifier.Custom("Prepare for the party")
                ),
                IOSWidgetCalendarSession(
                    title = "Plan my next project",
                    swatch = Color.blue.toSwatch(),
                    describeTime = "7:00 AM",
                    isExactTime = true,
                    scheduledDateItem = ScheduledItemIdentifier.Custom("Plan my next project")
                )
            )
            return IOSCalendarSessionsWidget(DateTimeDate(), null, listOf(WidgetUtils.defaultTheme.toIOSWidgetEntity()), sessions)
        }
    }
}
